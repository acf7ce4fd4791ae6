// Stand-in for a CameraX device quirk (library internal under an invented name).
package quirks;

public interface CaptureQuirk {
}
