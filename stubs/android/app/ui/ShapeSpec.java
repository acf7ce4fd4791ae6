// Stand-in for Material's ShapeAppearanceModel (library internal under an invented name).
package app.ui;

public class ShapeSpec {
}
