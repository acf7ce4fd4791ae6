// Stand-in for Glide's ModelLoader (library internal under an invented name).
package loaders;

public interface Loader {
}
