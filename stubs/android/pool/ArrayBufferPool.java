// Stand-in for Glide's ArrayPool: reuses byte arrays.
package pool;

import java.util.ArrayDeque;

public class ArrayBufferPool {
    private final ArrayDeque<byte[]> free = new ArrayDeque<>();

    /**
     * type is ignored; Glide's ArrayPool returns an array of that class.
     */
    public synchronized Object get(int size, Class<?> type) {
        for (byte[] array : free) {
            if (array.length >= size) {
                free.remove(array);
                return array;
            }
        }
        return new byte[size];
    }

    public synchronized void put(Object array) {
        free.push((byte[]) array);
    }
}
