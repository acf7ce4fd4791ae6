// Stand-in for Lottie's NetworkCache and a few other library holders; target is what it holds.
package adapters;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class MultiDelegate {
    public final int kind;
    public Object target;
    public File cacheDir;

    public MultiDelegate(int kind) {
        this.kind = kind;
    }

    public File cacheDir() {
        if (cacheDir == null) {
            // Uses the JVM temp folder; Lottie's default cache folder lies under the app's cache
            // directory.
            cacheDir = new File(System.getProperty("java.io.tmpdir"), "lottie_network_cache");
        }
        cacheDir.mkdirs();
        return cacheDir;
    }

    /** The cache file name of a URL: its characters made file-safe, with the format's extension. */
    public static String cacheFileName(String url, CacheFormat format, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? ".temp" + format.extension : format.extension);
    }

    public File writeTempCacheFile(String url, InputStream stream, CacheFormat format) throws IOException {
        File file = new File(cacheDir(), cacheFileName(url, format, true));
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }
}
