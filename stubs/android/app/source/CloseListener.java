// Stand-in for a closeable library source.
package app.source;

public interface CloseListener {
    void close();
}
