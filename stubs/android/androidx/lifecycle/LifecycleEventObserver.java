// Stand-in for androidx.lifecycle's LifecycleEventObserver: hears each lifecycle event of its source.
package androidx.lifecycle;

public interface LifecycleEventObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
