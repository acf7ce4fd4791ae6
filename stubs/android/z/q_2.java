// Stand-in for CameraX's time source (obfuscated name): a = current time.
package z;

public interface q_2 {
    long a();
}
