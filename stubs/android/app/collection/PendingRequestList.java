// Stand-in for androidx.collection's SimpleArrayMap of pending font requests.
package app.collection;

import java.util.HashMap;

public class PendingRequestList extends HashMap<Object, Object> {
    public PendingRequestList(int capacity) {
        super(Math.max(capacity, 1));
    }
}
