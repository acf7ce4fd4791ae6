// Stand-in for androidx.fragment's Fragment, over the platform android.app.Fragment: the two-argument
// view hook, requireContext/requireActivity, the fragment managers and activity results.
package base;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import activityresult.ResultCallback;
import activityresult.ResultLauncher;
import activityresult.ResultRegistry;
import contracts.ActivityContract;
import fragments.ConfigHolder;

import java.util.UUID;

public class BaseFragment extends Fragment {
    /** The hosting activity while attached, else null. */
    public Object host;
    /** Names this fragment in its manager's store, so results can be routed back to it. */
    public final String who = UUID.randomUUID().toString();

    private ConfigHolder childHolder;

    private final ResultRegistry resultRegistry = ResultRegistry.of(this);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = getHost();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        host = null;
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
    public final ConfigHolder getParentManager() {
        Fragment parent = getParentFragment();
        if (parent instanceof BaseFragment) {
            return ((BaseFragment) parent).getChildFragmentHolder();
        }
        return ((ResultData) requireActivity()).getFragmentHolder();
    }

    /** The manager of the fragments added inside this one (the platform's child manager). */
    public final ConfigHolder getChildFragmentHolder() {
        if (childHolder == null) {
            childHolder = new ConfigHolder(this);
        }
        return childHolder;
    }

    /** Works from field initialisers: the contract is started only when the launcher is used. */
    public final ResultLauncher registerForResult(ActivityContract contract, ResultCallback callback) {
        return resultRegistry.register(contract, callback);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (!resultRegistry.dispatchResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }
}
