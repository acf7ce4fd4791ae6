// Stand-in for androidx.core's ContentInfoCompat (obfuscated name).
package z0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class f_2 {
    public final ContentInfo info;
    public final ClipData clip;
    public final int source;
    public final Uri linkUri;
    public final Bundle extras;

    public f_2(ContentInfo info) {
        this.info = info;
        this.clip = info.getClip();
        this.source = info.getSource();
        this.linkUri = info.getLinkUri();
        this.extras = info.getExtras();
    }

    public f_2(ClipData clip, int source, Uri linkUri, Bundle extras) {
        this.info = null;
        this.clip = clip;
        this.source = source;
        this.linkUri = linkUri;
        this.extras = extras;
    }
}
