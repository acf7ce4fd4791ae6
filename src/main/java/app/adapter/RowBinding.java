// The row binding of the payslip list (item_brief) and the year list (item_category).
package app.adapter;

// item_brief: clickableView the button, imageView the icon, titleView the title, extraView the
// description; item_category: clickableView the root, imageView the picture, titleView the title,
// extraView the selection indicator.
public final class RowBinding {
    /**
     * Each view is held as Object, so a reader must cast it to the type its layout gives; all four
     * stay null until assigned.
     */
    public Object clickableView;
    public Object imageView;
    public Object titleView;
    public Object extraView;
}
