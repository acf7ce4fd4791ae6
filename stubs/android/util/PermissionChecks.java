// Stand-in for androidx.core's ContextCompat and ActivityCompat (checkSelfPermission, requestPermissions,
// getMainExecutor, registerReceiver).
package util;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Process;

import java.util.concurrent.Executor;

public final class PermissionChecks {
    private PermissionChecks() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Needs API 23, unlike ActivityCompat, which also answers below it.
        activity.requestPermissions(permissions, requestCode);
    }

    public static Executor getMainExecutor(Context context) {
        // Needs API 28, unlike ContextCompat, which also works below it.
        return context.getMainExecutor();
    }

    /**
     * Registered as exported: the SMS Retriever's broadcast comes from Play services, another app,
     * and from API 33 a receiver must say whether other apps may reach it.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= 33) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
        return context.registerReceiver(receiver, filter);
    }
}
