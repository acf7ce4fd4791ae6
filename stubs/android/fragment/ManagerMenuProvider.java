// Stand-in for androidx.fragment's FragmentManager menu provider.
package fragment;

import androidx.fragment.app.FragmentManager;

public class ManagerMenuProvider {
    public final FragmentManager manager;

    public ManagerMenuProvider(FragmentManager manager) {
        this.manager = manager;
    }
}
