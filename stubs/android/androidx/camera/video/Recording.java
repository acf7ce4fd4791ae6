// Stand-in for CameraX's Recording: a plain stand-in with no camera or encoder; it writes a file of its own bytes (an MP4 'ftyp' box and a 'free' box, 2.5 MiB) when stopped.
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Executor;

/**
 * No pause or resume, which CameraX's Recording has.
 */
public final class Recording implements AutoCloseable {
    /** Size of the file a recording leaves. */
    public static final int FILE_SIZE = 5 * 512 * 1024;

    private final File file;
    private final Executor executor;
    private final Consumer<VideoRecordEvent> listener;
    private boolean closed;

    Recording(File file, Executor executor, Consumer<VideoRecordEvent> listener) {
        this.file = file;
        this.executor = executor;
        this.listener = listener;
        executor.execute(() -> listener.accept(new VideoRecordEvent.Start()));
    }

    /** Same as close(). */
    public void stop() {
        close();
    }

    /** Ends the recording: writes the file and reports Finalize. Later calls do nothing. */
    @Override
    public void close() {
        synchronized (this) {
            if (closed) {
                return;
            }
            closed = true;
        }
        // CameraX's stop returns at once and finalizes asynchronously; here the file is written on
        // the calling thread before Finalize is queued on the executor.
        int error = VideoRecordEvent.Finalize.ERROR_NONE;
        Throwable cause = null;
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] brands = "isom\0\0\2\0isomiso2mp41".getBytes(StandardCharsets.ISO_8859_1);
            writeBox(out, "ftyp", brands, 0);
            writeBox(out, "free", new byte[0], FILE_SIZE - (8 + brands.length) - 8);
        } catch (IOException e) {
            error = VideoRecordEvent.Finalize.ERROR_UNKNOWN;
            cause = e;
        }
        VideoRecordEvent.Finalize event = new VideoRecordEvent.Finalize(new OutputResults(Uri.fromFile(file)), error, cause);
        executor.execute(() -> listener.accept(event));
    }

    /** Writes an ISO media box: 4-byte size, 4-byte type, payload, then zeros bytes of filler. */
    private static void writeBox(OutputStream out, String type, byte[] payload, int zeros) throws IOException {
        int size = 8 + payload.length + zeros;
        out.write(new byte[]{(byte) (size >>> 24), (byte) (size >>> 16), (byte) (size >>> 8), (byte) size});
        out.write(type.getBytes(StandardCharsets.ISO_8859_1));
        out.write(payload);
        byte[] block = new byte[64 * 1024];
        for (int left = zeros; left > 0; left -= block.length) {
            out.write(block, 0, Math.min(left, block.length));
        }
    }
}
