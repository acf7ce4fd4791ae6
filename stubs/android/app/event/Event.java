// Stand-in for a library event value passed to start listeners.
package app.event;

public class Event {
}
