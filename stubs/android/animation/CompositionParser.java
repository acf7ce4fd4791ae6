// Stand-in for Lottie's LottieCompositionFactory: a plain stand-in that keeps an animation's JSON text as its composition (no renderer).
package animation;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public final class CompositionParser {
    private CompositionParser() {
    }

    /**
     * cacheKey is ignored here, while Lottie caches the parsed composition under that key.
     */
    public static ParseResult fromJsonStream(InputStream stream, String cacheKey) {
        try (InputStream in = stream) {
            return new ParseResult(readText(in));
        } catch (IOException e) {
            return new ParseResult(e);
        }
    }

    /** The first .json entry of the archive is the composition. */
    public static ParseResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        try (ZipInputStream in = stream) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                // Lottie also loads the archive's image and font entries; this stub reads only the
                // JSON.
                if (entry.getName().endsWith(".json")) {
                    return new ParseResult(readText(in));
                }
            }
            return new ParseResult(new IllegalArgumentException("Unable to parse composition"));
        } catch (IOException e) {
            return new ParseResult(e);
        }
    }

    private static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
