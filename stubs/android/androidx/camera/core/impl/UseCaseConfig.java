// Stand-in for CameraX's UseCaseConfig: a use case's configuration, held in pairs (extended and camera config).
package androidx.camera.core.impl;

public interface UseCaseConfig {
}
