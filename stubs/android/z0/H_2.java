// Stand-in for androidx.core's ViewCompat (obfuscated name): j = performReceiveContent.
package z0;

import android.os.Build;
import android.view.ContentInfo;
import android.view.View;

public final class H_2 {
    private H_2() {
    }

    /** Hands the content to the view's receiver and returns what it did not consume (null: all of it). */
    public static f_2 j(View view, f_2 payload) {
        if (Build.VERSION.SDK_INT >= 31) {
            ContentInfo info = payload.info != null ? payload.info
                    : new ContentInfo.Builder(payload.clip, payload.source)
                            .setLinkUri(payload.linkUri).setExtras(payload.extras).build();
            ContentInfo remaining = view.performReceiveContent(info);
            return remaining == null ? null : new f_2(remaining);
        }
        return payload;
    }
}
