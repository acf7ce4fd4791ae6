// Stand-in for androidx.core's ContentInfoCompat platform builder (obfuscated name), over android.view.ContentInfo.Builder.
package f3;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

public final class g implements z0.c_2 {
    private final ContentInfo.Builder builder;

    public g(ClipData clip, int source) {
        builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void r(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void q(Bundle extras) {
        builder.setExtras(extras);
    }

    @Override
    public z0.f_2 o() {
        return new z0.f_2(builder.build());
    }
}
