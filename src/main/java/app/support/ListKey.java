/*
 * Builds a hash key from an ordered set of cameras by copying each camera's id into a list once,
 * at construction. Equality and hashing use only that list, so the same cameras in another order
 * make a different key.
 */
package app.support;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import androidx.camera.core.impl.CameraInternal;

/**
 * Keys are equal when the cameras give the same getCameraId() names in the set's iteration order.
 */
public final class ListKey {
    public final ArrayList namesInOrder = new ArrayList();

    public ListKey(LinkedHashSet cameras) {
        Iterator iterator = cameras.iterator();

        while(iterator.hasNext()) {
            CameraInternal camera = (CameraInternal)iterator.next();
            this.namesInOrder.add(camera.getCameraInfoInternal().getCameraId());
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
        // Equal lists give equal hashes, since both are multiplied by the same 53.
        return this.namesInOrder.hashCode() * 53;
    }
}
