// Stand-in for androidx.core's ContentInfoCompat.Builder (obfuscated name): r = setLinkUri, q = setExtras, o = build.
package z0;

import android.net.Uri;
import android.os.Bundle;

public interface c_2 {
    void r(Uri linkUri);

    void q(Bundle extras);

    f_2 o();
}
