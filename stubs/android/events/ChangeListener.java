// Stand-in for an androidx internal state-change listener.
package events;

public interface ChangeListener {
    void onStateChanged(int state);

    void onProgress(int state, float progress);

    void onFlagChanged(int flag);

    void onEmpty();
}
