// Stand-in for Glide's Options (library internal under an invented name).
package options;

public class LoadOptions {
}
