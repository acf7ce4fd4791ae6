// Stand-in for androidx.recyclerview's DiffUtil.Callback (obfuscated name V0.q_2): compares an old list (size h()) with a new one (size g()).
package V0;

public abstract class q_2 {
    /** areContentsTheSame(oldPosition, newPosition). */
    public abstract boolean a(int oldPosition, int newPosition);

    /** areItemsTheSame(oldPosition, newPosition). */
    public abstract boolean b(int oldPosition, int newPosition);

    /** The new list's size. */
    public abstract int g();

    /** The old list's size. */
    public abstract int h();
}
