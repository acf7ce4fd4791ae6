// Stand-in for androidx.fragment's FragmentHostCallback (library internal under an invented name).
package fragments;

public class FragmentHost {
    public final ConfigHolder fragmentManager;

    public FragmentHost(ConfigHolder fragmentManager) {
        this.fragmentManager = fragmentManager;
    }
}
