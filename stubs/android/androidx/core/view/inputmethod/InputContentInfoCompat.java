// Stand-in for androidx.core's InputContentInfoCompat: the content an IME commits, held through mImpl (an InputContentSource).
package androidx.core.view.inputmethod;

public class InputContentInfoCompat {
    public final Object mImpl;

    public InputContentInfoCompat(Object impl) {
        this.mImpl = impl;
    }
}
