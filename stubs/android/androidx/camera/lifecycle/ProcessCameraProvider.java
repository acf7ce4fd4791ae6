// Stand-in for CameraX's ProcessCameraProvider: a plain stand-in for the device's cameras; binding use cases opens no camera.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class ProcessCameraProvider {
    private static final ProcessCameraProvider INSTANCE = new ProcessCameraProvider();

    private ProcessCameraProvider() {
    }

    /** The provider, ready at once. */
    public static ListenableFuture<ProcessCameraProvider> getInstance(Context context) {
        // Already done; CameraX completes this only after its start-up.
        return new ListenableFuture<ProcessCameraProvider>() {
            @Override
            public void addListener(Runnable listener, Executor executor) {
                executor.execute(listener);
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public ProcessCameraProvider get() {
                return INSTANCE;
            }

            @Override
            public ProcessCameraProvider get(long timeout, TimeUnit unit) {
                return INSTANCE;
            }
        };
    }

    /** Binds useCases to the camera chosen by selector for as long as lifecycleOwner (the activity) runs. */
    public Camera bindToLifecycle(Object lifecycleOwner, CameraSelector selector, UseCase... useCases) {
        // Ignores every argument and opens nothing; CameraX would open the chosen camera and throw
        // when none matches the selector.
        return new Camera() {
        };
    }

    public void unbindAll() {
    }
}
