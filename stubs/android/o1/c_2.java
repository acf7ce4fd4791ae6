// Stand-in for an obfuscated multi-role androidx class: kind 2 is InputConnectionCompat's content-info holder (L = the InputContentInfo source).
package o1;

public class c_2 {
    public final int kind;
    public final Object L;

    public c_2(int kind, Object source) {
        this.kind = kind;
        this.L = source;
    }
}
