// Stand-in for androidx.core's TypefaceCompat implementation (obfuscated name).
package r0;

import android.content.Context;
import android.graphics.Typeface;

import app.font.FontFileInfo;

import java.util.List;

public class f_2 {
    public static final f_2 a = new f_2();

    /** Font files come only from a downloadable-font provider, which this stand-in has none of. */
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        return null;
    }

    public Typeface createFromFontInfoWithFallback(Context context, List fonts, int style) {
        return null;
    }
}
