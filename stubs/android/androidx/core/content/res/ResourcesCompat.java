// Stand-in for androidx.core's ResourcesCompat.getFont, over the platform Resources.getFont.
package androidx.core.content.res;

import android.content.Context;
import android.graphics.Typeface;

public final class ResourcesCompat {
    private ResourcesCompat() {
    }

    public static Typeface getFont(Context context, int fontId) {
        // Needs API 26, where ResourcesCompat also works on earlier releases.
        return context.getResources().getFont(fontId);
    }
}
