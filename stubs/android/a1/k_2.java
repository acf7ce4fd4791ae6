// Stand-in for androidx.lifecycle's DefaultLifecycleObserver adapter target (obfuscated name).
package a1;

public interface k_2 {
    void a(m_2 event);

    void f(m_2 event);

    void d(m_2 event);

    void c();

    void e();
}
