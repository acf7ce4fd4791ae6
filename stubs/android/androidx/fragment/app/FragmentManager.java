// Stand-in for androidx.fragment's FragmentManager, over the platform android.app.FragmentManager of
// its host (an activity, or a parent fragment for child fragments), with the permission requests
// that fragments start through it.
package androidx.fragment.app;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayDeque;
import java.util.Map;

public final class FragmentManager {
    /** The activity or the parent fragment. */
    public final Object mHost;
    /** Requests started for the fragments, newest last. */
    public final ArrayDeque<LaunchedFragmentInfo> mLaunchedFragments = new ArrayDeque<>();
    public final FragmentStore mFragmentStore = new FragmentStore();
    /** Asks the activity for permissions on a fragment's behalf; null for a child manager. */
    public final ActivityResultLauncher<String[]> mRequestPermissions;

    public FragmentManager(AppCompatActivity activity) {
        this.mHost = activity;
        this.mRequestPermissions = activity.registerForActivityResult(new RequestMultiplePermissions(), this::deliverPermissions);
    }

    public FragmentManager(Fragment parent) {
        this.mHost = parent;
        this.mRequestPermissions = null;
    }

    /** The platform manager; looked up on use, as the host may not be created when this is made. */
    public android.app.FragmentManager platformManager() {
        if (mHost instanceof AppCompatActivity) {
            return ((AppCompatActivity) mHost).getFragmentManager();
        }
        return ((Fragment) mHost).getChildFragmentManager();
    }

    /**
     * Returns nothing, where androidx's executePendingTransactions reports whether any transaction
     * ran.
     */
    public void executePendingTransactions() {
        platformManager().executePendingTransactions();
    }

    /** Hands a permission answer to the fragment that asked, as its onRequestPermissionsResult. */
    private void deliverPermissions(Map<String, Boolean> granted) {
        LaunchedFragmentInfo request = mLaunchedFragments.pollLast();
        if (request == null) return;
        Fragment fragment = mFragmentStore.findFragmentByWho(request.mWho);
        if (fragment == null) return;
        String[] permissions = granted.keySet().toArray(new String[0]);
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = Boolean.TRUE.equals(granted.get(permissions[i]))
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        fragment.onRequestPermissionsResult(request.mRequestCode, permissions, grantResults);
    }

    /** Has the host's menu prepared again (the toolbar's menu-provider path). */
    public void prepareMenu() {
        android.app.Activity activity = mHost instanceof android.app.Activity
                ? (android.app.Activity) mHost : ((Fragment) mHost).getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }

    /** Which fragment started a request, and with which code. */
    public static final class LaunchedFragmentInfo {
        public final String mWho;
        public final int mRequestCode;

        public LaunchedFragmentInfo(String who, int requestCode) {
            this.mWho = who;
            this.mRequestCode = requestCode;
        }
    }
}
