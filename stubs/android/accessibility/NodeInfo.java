// Stand-in for androidx.core's AccessibilityNodeInfoCompat (library internal under an invented name).
package accessibility;

public class NodeInfo {
}
