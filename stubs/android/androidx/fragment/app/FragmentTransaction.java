// Stand-in for androidx.fragment's FragmentTransaction, over a platform android.app.FragmentTransaction.
package androidx.fragment.app;

public final class FragmentTransaction {
    /** Operation code of an add, the only one the callers use. */
    public static final int OP_ADD = 1;

    public boolean mReorderingAllowed;

    private final FragmentManager manager;
    private final android.app.FragmentTransaction transaction;

    public FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
        this.transaction = manager.platformManager().beginTransaction();
    }

    /** Adds the fragment under the container with this id; 0 adds it with no view container. The
     *  operation code is OP_ADD at every caller. */
    public FragmentTransaction doAddOp(int containerViewId, android.app.Fragment fragment, String tag, int opcmd) {
        if (fragment instanceof Fragment) {
            // The fragment enters the store now, before commit, where androidx adds it only when
            // the transaction runs.
            manager.mFragmentStore.addFragment((Fragment) fragment);
        }
        if (containerViewId == 0) {
            transaction.add(fragment, tag);
        } else {
            transaction.add(containerViewId, fragment, tag);
        }
        return this;
    }

    public FragmentTransaction hide(android.app.Fragment fragment) {
        transaction.hide(fragment);
        return this;
    }

    public FragmentTransaction show(android.app.Fragment fragment) {
        transaction.show(fragment);
        return this;
    }

    public int commitInternal(boolean allowStateLoss) {
        transaction.setReorderingAllowed(mReorderingAllowed);
        return allowStateLoss ? transaction.commitAllowingStateLoss() : transaction.commit();
    }
}
