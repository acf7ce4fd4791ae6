// Stand-in for a library start/message listener.
package app.start;

import app.event.Event;

public interface StartListener {
    void onStart();

    void onMessage(String message);

    void onEvent(Event event);
}
