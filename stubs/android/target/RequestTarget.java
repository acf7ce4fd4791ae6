// Stand-in for Glide's Target (library internal under an invented name).
package target;

public interface RequestTarget {
}
