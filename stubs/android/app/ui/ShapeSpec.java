// Stand-in for Material's ShapeAppearanceModel.
package app.ui;

public class ShapeSpec {
}
