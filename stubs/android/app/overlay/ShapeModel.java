// Stand-in for Material's elevation overlay model.
package app.overlay;

public class ShapeModel {
}
