// Stand-in for an androidx.lifecycle class used only as a CreationExtras key type (obfuscated name).
package androidx.lifecycle;

public class X_2 {
}
