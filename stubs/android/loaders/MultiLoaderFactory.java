// Stand-in for Glide's MultiModelLoaderFactory (library internal under an invented name).
package loaders;

public class MultiLoaderFactory {
}
