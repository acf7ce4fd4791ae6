// Stand-in for androidx.lifecycle's LifecycleEventObserver (obfuscated name).
package a1;

public interface l_2 {
    void a(k_2 lifecycle, m_2 event);
}
