// Stand-in for ProfileInstaller's ProfileInstallReceiver: no profiles are installed here, so each request is answered with its result code only.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * The body is empty, so no result code is set, unlike the library's receiver.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
