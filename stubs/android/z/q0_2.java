// Stand-in for a CameraX surface/config value held in pairs (obfuscated name).
package z;

public class q0_2 {
}
