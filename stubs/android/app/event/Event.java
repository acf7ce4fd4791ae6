// Stand-in for a library event value passed to start listeners (library internal under an invented name).
package app.event;

public class Event {
}
