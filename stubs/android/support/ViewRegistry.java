// Stand-in for androidx.core's ViewCompat view-to-tag map that its callers read before setting a listener.
package support;

import java.util.WeakHashMap;

public final class ViewRegistry {
    public static final WeakHashMap registry = new WeakHashMap();

    private ViewRegistry() {
    }
}
