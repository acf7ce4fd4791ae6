// Stand-in for androidx.core's FontProvider.
package app.font;

import android.content.Context;
import android.content.pm.PackageManager;

import app.ui.sheet.AlertDialogBuilder;

import java.util.List;

public final class FontFamilyLoader {
    private FontFamilyLoader() {
    }

    /** No downloadable-font provider is installed here, so the provider package is never found. */
    public static AlertDialogBuilder fetchFonts(Context context, List requests) throws PackageManager.NameNotFoundException {
        throw new PackageManager.NameNotFoundException("no font provider");
    }
}
