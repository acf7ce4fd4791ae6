// Stand-in for androidx.core's AccessibilityNodeProviderCompat platform provider.
package accessibility;

import android.view.accessibility.AccessibilityNodeProvider;

/**
 * Overrides nothing; androidx forwards node queries to the compat provider.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final Object compat;

    public NodeProviderLegacy(Object compat) {
        this.compat = compat;
    }
}
