// Stand-in for androidx.fragment's FragmentManager menu provider (library internal under an invented name).
package fragment;

import fragments.ConfigHolder;

public class ManagerMenuProvider {
    public final ConfigHolder manager;

    public ManagerMenuProvider(ConfigHolder manager) {
        this.manager = manager;
    }
}
