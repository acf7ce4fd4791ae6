// Stand-in for androidx.core's ViewCompat: setOnApplyWindowInsetsListener (over the platform listener),
// performReceiveContent.
package androidx.core.view;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class ViewCompat {
    private ViewCompat() {
    }

    public static void setOnApplyWindowInsetsListener(View view, View.OnApplyWindowInsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener);
        view.requestApplyInsets();
    }

    /** Hands the content to the view's receiver and returns what it did not consume (null: all of it). */
    public static ContentInfoCompat performReceiveContent(View view, ContentInfoCompat payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo info = payload.info != null ? payload.info
                    : new ContentInfo.Builder(payload.clip, payload.source)
                            .setLinkUri(payload.linkUri).setExtras(payload.extras).build();
            ContentInfo remaining = view.performReceiveContent(info);
            return remaining == null ? null : new ContentInfoCompat(remaining);
        }
        // Below API 31 nothing receives the content, unlike androidx, which calls the view's
        // OnReceiveContentListener and then its fallback.
        return payload;
    }
}
