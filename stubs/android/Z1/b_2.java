// Stand-in for the chart library's ValueFormatter (obfuscated name): turns a value into its label.
package Z1;

public abstract class b_2 {
    public abstract String a(float value);
}
