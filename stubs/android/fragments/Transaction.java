// Stand-in for androidx.fragment's FragmentTransaction, over a platform android.app.FragmentTransaction.
package fragments;

import android.app.Fragment;
import android.app.FragmentTransaction;

import base.BaseFragment;

public final class Transaction {
    /** Operation code of an add, the only one the callers use. */
    public static final int OP_ADD = 1;

    public boolean reorderingAllowed;

    private final ConfigHolder manager;
    private final FragmentTransaction transaction;

    public Transaction(ConfigHolder manager) {
        this.manager = manager;
        this.transaction = manager.platformManager().beginTransaction();
    }

    /** Adds the fragment under the container with this id; 0 adds it with no view container. The
     *  operation code is OP_ADD at every caller. */
    public Transaction addFragment(int containerId, Fragment fragment, String tag, int op) {
        if (fragment instanceof BaseFragment) {
            manager.fragmentStore.add((BaseFragment) fragment);
        }
        if (containerId == 0) {
            transaction.add(fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        return this;
    }

    public Transaction hide(Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public Transaction show(Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int commit(boolean allowStateLoss) {
        transaction.setReorderingAllowed(reorderingAllowed);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
