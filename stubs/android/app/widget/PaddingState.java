// Stand-in for Material's ViewUtils.RelativePadding.
package app.widget;

public class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
