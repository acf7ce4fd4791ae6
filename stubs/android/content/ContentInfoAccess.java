// Stand-in for androidx.core's ContentInfoCompat.Compat (library internal under an invented name).
package content;

import android.content.ClipData;
import android.view.ContentInfo;

public interface ContentInfoAccess {
    ContentInfo getContentInfo();

    ClipData getClip2();

    int getFlags2();

    int getSource2();
}
