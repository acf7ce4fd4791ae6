// Stand-in for androidx.collection's LruCache: keeps at most maxSize entries, dropping the least recently used.
package androidx.collection;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> {
    private final int maxSize;
    private final LinkedHashMap<K, V> map = new LinkedHashMap<>(16, 0.75f, true);

    public LruCache(int maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized V get(K key) {
        return map.get(key);
    }

    /**
     * Null keys and values are accepted here, where androidx's LruCache throws
     * NullPointerException.
     */
    public synchronized V put(K key, V value) {
        V previous = map.put(key, value);
        while (map.size() > maxSize) {
            Map.Entry<K, V> eldest = map.entrySet().iterator().next();
            map.remove(eldest.getKey());
        }
        return previous;
    }
}
