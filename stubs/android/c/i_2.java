// Stand-in for androidx.activity.result's PickVisualMediaRequest, under its obfuscated name: the input of
// the PickVisualMedia contract (ActivityContract kind 2), holding the media kind asked for.
package c;

public final class i_2 {
    /** The media kind, e.g. d.c_2.a for images only. */
    public Object a;
}
