// Stand-in for Material's ViewUtils.RelativePadding (library internal under an invented name).
package app.widget;

public class PaddingState {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
