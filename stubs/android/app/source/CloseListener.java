// Stand-in for a closeable library source (library internal under an invented name).
package app.source;

public interface CloseListener {
    void close();
}
