// Stand-in for androidx.core's Consumer (obfuscated name): a = accept.
package y0;

public interface a_2 {
    void a(Object value);
}
