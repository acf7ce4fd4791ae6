// Stand-in for Glide's Target.
package target;

/**
 * Declares no methods; Glide's Target declares onResourceReady, getSize and other callbacks.
 */
public interface RequestTarget {
}
