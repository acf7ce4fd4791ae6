// Stand-in for androidx.fragment's FragmentStore: the fragments a manager holds, found by their `who`.
package store;

import base.BaseFragment;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FragmentStore {
    private final Map<String, BaseFragment> fragments = new LinkedHashMap<>();

    public void add(BaseFragment fragment) {
        fragments.put(fragment.who, fragment);
    }

    public BaseFragment findByWho(String who) {
        return fragments.get(who);
    }
}
