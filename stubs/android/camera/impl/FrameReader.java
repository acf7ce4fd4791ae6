// Stand-in for CameraX's ImageReaderProxy.
package camera.impl;

import android.view.Surface;

import camera.core.Frame;

import java.util.concurrent.Executor;

public interface FrameReader {
    void addListener(FrameListener listener, Executor executor);

    void close();

    int getCount();

    Surface getSurface();

    int getIndex();

    int getMaxCount();

    int getLimit();

    Frame getPendingRequest();

    Frame getLatestRequest();

    void reset();
}
