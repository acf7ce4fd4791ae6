// Stand-in for androidx.activity.result.contract's PickVisualMedia.ImageOnly, under its obfuscated name.
package d;

public final class c_2 {
    public static final c_2 a = new c_2();

    private c_2() {
    }
}
