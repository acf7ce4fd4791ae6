// Stand-in for Material's elevation overlay model (library internal under an invented name).
package app.overlay;

public class ShapeModel {
}
