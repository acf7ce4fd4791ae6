// Stand-in for androidx.core's AccessibilityNodeProviderCompat API 26 provider.
package accessibility;

/**
 * Adds no extra-data forwarding, unlike androidx's API 26 provider.
 */
public class NodeProviderApi26 extends NodeProviderLegacy {
    public NodeProviderApi26(Object compat) {
        super(compat);
    }
}
