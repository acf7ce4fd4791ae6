// Stand-in for androidx.collection's LruCache (obfuscated name): f = get, j = put.
package V0;

import java.util.LinkedHashMap;
import java.util.Map;

public class o0_2 {
    private final int maxSize;
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(16, 0.75f, true);

    public o0_2(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object f(Object key) {
        return map.get(key);
    }

    public synchronized Object j(Object key, Object value) {
        Object previous = map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry<Object, Object> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
        return previous;
    }
}
