// Stand-in for androidx.core's MenuHostHelper: the menu providers of a host.
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public final CopyOnWriteArrayList<Object> mMenuProviders = new CopyOnWriteArrayList<>();
}
