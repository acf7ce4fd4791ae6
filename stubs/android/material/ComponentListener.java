// Stand-in for a Material listener interface whose methods the code does not name (library internal under an invented name).
package material;

public interface ComponentListener {
}
