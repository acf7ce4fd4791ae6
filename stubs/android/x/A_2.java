// Stand-in for CameraX's long supplier (obfuscated name).
package x;

public interface A_2 {
    long a();
}
