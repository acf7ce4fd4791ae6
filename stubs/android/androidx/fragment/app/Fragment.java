// Stand-in for androidx.fragment's Fragment, over the platform android.app.Fragment: the two-argument
// view hook, requireContext/requireActivity, the fragment managers and activity results.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.appcompat.app.AppCompatActivity;

import java.util.UUID;

public class Fragment extends android.app.Fragment {
    /** The hosting activity while attached, else null. */
    public Object mHost;
    /** Names this fragment in its manager's store, so results can be routed back to it. */
    public final String mWho = UUID.randomUUID().toString();

    private FragmentManager mChildFragmentManager;

    private final ActivityResultRegistry mActivityResultRegistry = ActivityResultRegistry.of(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // getHost gives the activity itself here, where androidx keeps a FragmentHostCallback in
        // mHost.
        mHost = getHost();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mHost = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    /** The fragment's view; the manager attaches it to the container. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated();
    }

    /** Runs once the view from onCreateView exists. */
    public void onViewCreated() {
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }

    /** The manager this fragment was added to: its parent fragment's, else its activity's. */
    public final FragmentManager getParentFragmentManager() {
        android.app.Fragment parent = getParentFragment();
        if (parent instanceof Fragment) {
            return ((Fragment) parent).getChildSupportFragmentManager();
        }
        return ((AppCompatActivity) requireActivity()).getSupportFragmentManager();
    }

    /** The manager of the fragments added inside this one (androidx's getChildFragmentManager; the
     *  platform's final getChildFragmentManager returns the platform manager, so this is named after
     *  the activity's getSupportFragmentManager). */
    public final FragmentManager getChildSupportFragmentManager() {
        if (mChildFragmentManager == null) {
            mChildFragmentManager = new FragmentManager(this);
        }
        return mChildFragmentManager;
    }

    /** Works from field initialisers: the contract is started only when the launcher is used. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(
            ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return mActivityResultRegistry.register(contract, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!mActivityResultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
