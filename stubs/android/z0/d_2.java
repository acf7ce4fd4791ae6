// Stand-in for androidx.core's ContentInfoCompat compat builder (obfuscated name): L = clip, M = source.
package z0;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

public final class d_2 implements c_2 {
    public ClipData L;
    public int M;
    private Uri linkUri;
    private Bundle extras;

    @Override
    public void r(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void q(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public f_2 o() {
        return new f_2(L, M, linkUri, extras);
    }
}
