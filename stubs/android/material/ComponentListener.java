// Stand-in for a Material listener interface whose methods the code does not name.
package material;

public interface ComponentListener {
}
