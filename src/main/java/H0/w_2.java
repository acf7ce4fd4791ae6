// H0.w_2 (obfuscated name): the row binding of the payslip and year lists.
package H0;

// item_brief: K button, L icon, M title, N description; item_category: K root, L picture,
// M title, N selection indicator.
public final class w_2 {
    public Object K;
    public Object L;
    public Object M;
    public Object N;
}
