/*
 * Loads typefaces for a list of font entries at a weight and memoizes them. getFontSync checks the
 * LRU cache under a createCacheKey key, otherwise fetches font files through FontFamilyLoader,
 * maps failures to status codes, builds a Typeface through TypefaceCompat and caches it. The
 * static block sets up the cache and a one-worker executor.
 */
package app.font;

import androidx.collection.LruCache;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import androidx.tracing.Trace;

import app.ui.sheet.AlertDialogBuilder;

import app.collection.PendingRequestList;

import androidx.core.graphics.TypefaceCompat;

import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    /**
     * Holds at most 16 typefaces; the least recently used entry is dropped first.
     */
    public static final LruCache lruCache;
    public static final PendingRequestList pendingRequests;
    public static final Object lock;

    public static final ThreadPoolExecutor executor;

    /**
     * Joins each entry's identifier with the weight, separated by semicolons: entries "a" and "b"
     * at weight 400 give "a-400;b-400". Entry order changes the key.
     */
    public static String createCacheKey(int weight, List entries) {
        StringBuilder builder = new StringBuilder();
        for(int index = 0; index < entries.size(); ++index) {
            builder.append(((FontEntry)entries.get(index)).identifier);
            builder.append("-");
            builder.append(weight);
            if(index < entries.size()-1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    /**
     * Returns a FontLoadResult with either a Typeface or a code: -1 package not found, -2 fetch
     * mode 1, -3 other failures, 1 no font files, or a positive per-file result code.
     */
    public static FontLoadResult getFontSync(String cacheKey, Context context, List entries, int weight) {
        Trace.beginSection("getFontSync");
        try {
            LruCache cache = TypefaceLoader.lruCache;
            Typeface cached = (Typeface)cache.get(cacheKey);
            if(cached != null) {
                return new FontLoadResult(cached);
            }
            try {
                AlertDialogBuilder dialogBuilder = FontFamilyLoader.fetchFonts(context, entries);
                switch (dialogBuilder.mode) {
                    case 0: {
                        // Only the first family's files are checked; the first non-zero code wins,
                        // and any negative one becomes -3.
                        FontFileInfo[] fontFileInfos = (FontFileInfo[]) ((List) dialogBuilder.data).get(0);
                        if (fontFileInfos == null || fontFileInfos.length == 0) {
                            return new FontLoadResult(1);
                        }

                        for (FontFileInfo fontFileInfo : fontFileInfos) {
                            int resultCode = fontFileInfo.resultCode;
                            if (resultCode != 0) {
                                if (resultCode < 0) {
                                    return new FontLoadResult(-3);
                                }

                                return new FontLoadResult(resultCode);
                            }
                        }
                        break;
                    }
                    case 1: {
                        return new FontLoadResult(-2);
                    }
                    default: {
                        return new FontLoadResult(-3);
                    }
                }
                List data = (List)dialogBuilder.data;
                Typeface typeface = null;
                // Several families on API 29 or later use the fallback builder; otherwise only the
                // first family's files are used.
                if (data.size() > 1 && Build.VERSION.SDK_INT >= 29) {

                    Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                    try {
                        typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfoWithFallback(context, data, weight);
                    } finally {
                        Trace.endSection();
                    }
                } else {
                    FontFileInfo[] fontFileInfos = (FontFileInfo[]) data.get(0);
                    Trace.beginSection("TypefaceCompat.createFromFontInfo");
                    try {
                        typeface = TypefaceCompat.sTypefaceCompatImpl.createFromFontInfo(context, fontFileInfos, weight);
                    } finally {
                        Trace.endSection();
                    }
                }

                if(typeface != null) {
                    // Only successes are cached, so a failed load is retried on the next call.
                    cache.put(cacheKey, typeface);
                    return new FontLoadResult(typeface);
                }
                return new FontLoadResult(-3);
            }
            catch(PackageManager.NameNotFoundException unused_ex) {}
            return new FontLoadResult(-1);
        }
        finally {
            // Ends the outer section on every exit, including the early returns, keeping begin and
            // end paired on this thread.
            Trace.endSection();
        }
    }

    static {
        lruCache = new LruCache(16);
        FontThreadFactory factory = new FontThreadFactory(0);
        // With core size 0 and an unbounded queue, at most one worker runs, so tasks execute one
        // at a time in queue order; an idle worker exits after 10 000 ms.
        ThreadPoolExecutor threadPool = new ThreadPoolExecutor(0, 1, 0x2710, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), factory);
        threadPool.allowCoreThreadTimeOut(true);
        executor = threadPool;
        lock = new Object();
        pendingRequests = new PendingRequestList(0);
    }
}
