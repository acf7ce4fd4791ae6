// Stand-in for CameraX's Recorder recording state (obfuscated name): R = first error, x = set state, H = finalize.
package N;

public abstract class E_2 {
    public Throwable R;

    public abstract void x(int state);

    public abstract void H();
}
