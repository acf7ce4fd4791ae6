// Stand-in for Glide's RequestBuilder: reads the image (ContentResolver, or okhttp for http URLs) on a worker thread, applies the options' transform and sets it on the ImageView on the main thread.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RequestBuilder {
    private static final String TAG = "RequestBuilder";
    /** Longest side of a decoded image; larger ones are sampled down. */
    private static final int MAX_SIDE = 1024;
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "image-load");
        thread.setDaemon(true);
        return thread;
    });
    private static OkHttpClient httpClient;
    /** The latest request of each view, so an older load that ends later is dropped. */
    private static final Map<ImageView, RequestBuilder> LATEST = new WeakHashMap<>();

    private final RequestManager manager;
    private final Uri model;
    private RequestOptions options;

    RequestBuilder(RequestManager manager, Uri model) {
        this.manager = manager;
        this.model = model;
    }

    /** skipMemoryCache(skip): nothing is cached here. */
    public RequestBuilder skipMemoryCache(boolean skip) {
        return this;
    }

    /** diskCacheStrategy(strategy): nothing is cached here. */
    public RequestBuilder diskCacheStrategy(DiskCacheStrategy strategy) {
        return this;
    }

    /** apply(options): the options' transform is applied to the loaded image. */
    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /** into(view): on failure the view keeps what it shows (its placeholder). */
    public void into(ImageView view) {
        // Unlike Glide's into(ImageView), which returns the view's Target, this returns nothing.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalArgumentException("You must call this method on the main thread");
        }
        synchronized (LATEST) {
            // Unlike Glide, the view's earlier load is not cancelled here; it still runs to the
            // end and only its result is dropped.
            LATEST.put(view, this);
        }
        Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(() -> {
            Bitmap bitmap = null;
            try {
                bitmap = decode(read());
                if (bitmap != null && options != null && options.transformation != null) {
                    bitmap = options.transformation.transform(bitmap);
                }
            } catch (IOException | RuntimeException e) {
                Log.w(TAG, "Load failed for " + model, e);
            }
            Bitmap loaded = bitmap;
            main.post(() -> {
                synchronized (LATEST) {
                    if (LATEST.get(view) != this) {
                        return;
                    }
                    LATEST.remove(view);
                }
                if (loaded != null && !manager.isCleared()) {
                    view.setImageBitmap(loaded);
                }
            });
        });
    }

    private byte[] read() throws IOException {
        if (model == null) {
            throw new IOException("No image to load");
        }
        String scheme = model.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            Request request = new Request.Builder().url(model.toString()).build();
            try (Response response = client().newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    throw new IOException("HTTP " + response.code() + " for " + model);
                }
                return body.bytes();
            }
        }
        try (InputStream in = manager.context.getContentResolver().openInputStream(model)) {
            if (in == null) {
                throw new IOException("No stream for " + model);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static Bitmap decode(byte[] data) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = 1;
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        // Samples down by powers of two until the longest side is at most MAX_SIDE, where Glide
        // downsamples to the view's size; e.g. 3000 px gives 1500, then 750 at inSampleSize 4.
        while (side / decode.inSampleSize > MAX_SIDE) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decode);
        if (bitmap == null) {
            throw new IOException("Not an image (" + data.length + " bytes)");
        }
        return bitmap;
    }

    private static synchronized OkHttpClient client() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }
}
