// Stand-in for androidx.core's TypefaceCompatBaseImpl, the implementation TypefaceCompat builds typefaces with.
package androidx.core.graphics;

import android.content.Context;
import android.graphics.Typeface;

import app.font.FontFileInfo;

import java.util.List;

public class TypefaceCompatBaseImpl {
    /** Font files come only from a downloadable-font provider, which this stand-in has none of. */
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        return null;
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        return null;
    }
}
