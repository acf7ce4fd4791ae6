// Stand-in for androidx.lifecycle's LifecycleOwner, the source a LifecycleEventObserver hears from. a, f, d, c and e
// are the library's own calls that MultiTypeHandler's lifecycle role (kinds 3 to 6 and its default) makes on it;
// the code does not show their names.
package androidx.lifecycle;

public interface LifecycleOwner {
    void a(Lifecycle.Event event);

    void f(Lifecycle.Event event);

    void d(Lifecycle.Event event);

    void c();

    void e();
}
