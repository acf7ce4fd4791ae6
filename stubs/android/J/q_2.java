// Stand-in for CameraX's SurfaceOutput (obfuscated name).
package J;

public interface q_2 {
    void close();
}
