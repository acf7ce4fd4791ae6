// Stand-in for CameraX's Preview.SurfaceProvider (obfuscated name).
package x;

public interface I_2 {
    void b(V_2 request);
}
