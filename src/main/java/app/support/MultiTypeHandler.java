/*
 * Implements several callback interfaces in one class, with the int kind choosing the behaviour
 * inside methods that branch on it. The lifecycle observer forwards events to the owner by kind.
 * The surface provider creates a detached SurfaceTexture and releases it later through
 * CompositeCallback kind 0. The Gson constructor returns a new empty collection by kind. The
 * insets listener pads the top of the view, and the three task listeners only log.
 */
package app.support;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.util.Log;
import android.view.View;
import android.view.WindowInsets;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListMap;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

public final class MultiTypeHandler implements Preview.SurfaceProvider, LifecycleEventObserver, com.google.gson.internal.ObjectConstructor, OnSuccessListener, OnCompleteListener, OnFailureListener, View.OnApplyWindowInsetsListener {

    public final int kind;

    public MultiTypeHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onStateChanged(
        LifecycleOwner source,
        Lifecycle.Event event
    ) {
        // Kinds 3 to 5 pass the event on, kind 6 and every other kind call a method with no
        // argument.
        switch (kind) {
            case 3 -> source.a(event);
            case 4 -> source.f(event);
            case 5 -> source.d(event);
            case 6 -> source.c();
            default -> source.e();
        }
    }

    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        // The texture is sized to the requested resolution so that the camera produces frames of
        // that size.
        SurfaceTexture surfaceTexture = new SurfaceTexture(0);
        surfaceTexture.setDefaultBufferSize(
            request.getResolution().getWidth(),
            request.getResolution().getHeight()
        );

        // Detaching leaves the texture unbound to any GL context when the Surface is made from it.
        surfaceTexture.detachFromGLContext();
        final Surface surface = new Surface(surfaceTexture);

        // The direct executor runs the release callback on whichever thread reports the result,
        // and that callback frees both the Surface and the texture.
        request.provideSurface(
            surface,
            CameraXExecutors.directExecutor(),
            new CompositeCallback(surface, 0, surfaceTexture)
        );
    }

    @Override
    public Object construct() {
        // Each call returns a fresh empty collection, and any kind outside 8 to 15 gets a TreeMap.
        return switch (kind) {
            case 8 -> new ArrayList<>();
            case 9 -> new ConcurrentHashMap<>();
            case 10 -> new ConcurrentSkipListMap<>();
            case 11 -> new LinkedHashSet<>();
            case 12 -> new TreeSet<>();
            case 13 -> new ArrayDeque<>();
            case 14 -> new com.google.gson.internal.LinkedTreeMap(true);
            case 15 -> new LinkedHashMap<>();
            default -> new TreeMap<>();
        };
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        // Every variant pads the view's top by the system bars' inset.
        return switch (kind) {
            case 20 -> {
                // The left, right and bottom padding are set to zero, which replaces any padding
                // the view had.
                v.setPadding(0, insets.getInsets(WindowInsets.Type.systemBars()).top, 0, 0);
                // The insets are returned unchanged, so the child views still receive them.
                yield insets;
            }
            case 21 -> {
                v.setPadding(0, insets.getInsets(WindowInsets.Type.systemBars()).top, 0, 0);
                yield insets;
            }
            case 22 -> {
                v.setPadding(0, insets.getInsets(WindowInsets.Type.systemBars()).top, 0, 0);
                yield insets;
            }
            default -> {
                v.setPadding(0, insets.getInsets(WindowInsets.Type.systemBars()).top, 0, 0);
                yield insets;
            }
        };
    }

    /** Kind 24: the SMS retriever has started. */
    @Override
    public void onSuccess(Object result) {
        Log.d("SMS Retriever", "SMS retriever started");
    }

    /** Kind 25: the SMS retriever's start request is done. */
    @Override
    public void onComplete(Task task) {
        Log.d("SMS Retriever", "SMS retriever start complete, success: " + task.isSuccessful());
    }

    /** Kind 26: the SMS retriever did not start; the code must be typed. */
    @Override
    public void onFailure(Exception exception) {
        Log.e("SMS Retriever", "SMS retriever failed to start", exception);
    }
}
