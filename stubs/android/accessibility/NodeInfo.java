// Stand-in for androidx.core's AccessibilityNodeInfoCompat.
package accessibility;

/**
 * Empty, unlike androidx's class, which wraps a platform AccessibilityNodeInfo.
 */
public class NodeInfo {
}
