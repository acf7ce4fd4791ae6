// Stand-in for CameraX's camera2 capture-request options control (obfuscated name).
package i0;

public abstract class e_2 {
    /** The control's executor. */
    public Object d;

    public abstract void i(e0.i_2 completer);
}
