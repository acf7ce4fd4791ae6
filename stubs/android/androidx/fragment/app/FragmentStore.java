// Stand-in for androidx.fragment's FragmentStore: the fragments a manager holds, found by their `mWho`.
package androidx.fragment.app;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentStore {
    private final Map<String, Fragment> fragments = new LinkedHashMap<>();

    public void addFragment(Fragment fragment) {
        fragments.put(fragment.mWho, fragment);
    }

    public Fragment findFragmentByWho(String who) {
        // Child fragments are not searched, unlike androidx.
        return fragments.get(who);
    }
}
