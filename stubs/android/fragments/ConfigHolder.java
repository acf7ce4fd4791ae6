// Stand-in for androidx.fragment's FragmentManager, over the platform android.app.FragmentManager of
// its host (an activity, or a parent fragment for child fragments), with the permission requests
// that fragments start through it.
package fragments;

import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;

import activityresult.ResultLauncher;
import base.BaseFragment;
import base.ResultData;
import contracts.ActivityContract;
import store.FragmentStore;

import java.util.ArrayDeque;
import java.util.Map;

public final class ConfigHolder {
    /** The activity or the parent fragment. */
    public final Object host;
    /** Requests started for the fragments, newest last. */
    public final ArrayDeque<LaunchedRequest> launchedIntents = new ArrayDeque<>();
    public final FragmentStore fragmentStore = new FragmentStore();
    /** Asks the activity for permissions on a fragment's behalf; null for a child manager. */
    public final ResultLauncher permissionLauncher;

    public ConfigHolder(ResultData activity) {
        this.host = activity;
        this.permissionLauncher = activity.registerForActivityResult(new ActivityContract(3), this::deliverPermissions);
    }

    public ConfigHolder(BaseFragment parent) {
        this.host = parent;
        this.permissionLauncher = null;
    }

    /** The platform manager; looked up on use, as the host may not be created when this is made. */
    public FragmentManager platformManager() {
        if (host instanceof ResultData) {
            return ((ResultData) host).getFragmentManager();
        }
        return ((Fragment) host).getChildFragmentManager();
    }

    public void executePending() {
        platformManager().executePendingTransactions();
    }

    /** Hands a permission answer to the fragment that asked, as its onRequestPermissionsResult. */
    private void deliverPermissions(Object result) {
        LaunchedRequest request = launchedIntents.pollLast();
        if (request == null) return;
        BaseFragment fragment = fragmentStore.findByWho(request.who);
        if (fragment == null) return;
        @SuppressWarnings("unchecked")
        Map<String, Boolean> granted = (Map<String, Boolean>) result;
        String[] permissions = granted.keySet().toArray(new String[0]);
        int[] grantResults = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            grantResults[i] = Boolean.TRUE.equals(granted.get(permissions[i]))
                    ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
    }

    /** Has the host's menu prepared again (the toolbar's menu-provider path; library internal). */
    public void prepareMenu() {
        android.app.Activity activity = host instanceof android.app.Activity
                ? (android.app.Activity) host : ((Fragment) host).getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }
}
