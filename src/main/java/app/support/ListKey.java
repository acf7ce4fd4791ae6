package app.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import z.w_2;

/**
 * Keys are equal when the configs give the same h() names in the set's iteration order.
 */
public final class ListKey {
    public final ArrayList namesInOrder = new ArrayList();

    public ListKey(LinkedHashSet sessionConfigs) {
        Iterator iterator = sessionConfigs.iterator();

        while(iterator.hasNext()) {
            w_2 sessionConfig = (w_2)iterator.next();
            this.namesInOrder.add(sessionConfig.g().h());
        }

    }

    public final boolean equals(Object other) {
        if (other instanceof ListKey) {
            ListKey otherKey = (ListKey)other;
            return this.namesInOrder.equals(otherKey.namesInOrder);
        } else {
            return false;
        }
    }

    public final int hashCode() {
        // Depends only on the list, so it stays consistent with equals.
        return this.namesInOrder.hashCode() * 53;
    }
}
