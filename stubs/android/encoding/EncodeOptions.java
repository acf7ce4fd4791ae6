// Stand-in for Glide's Options as encoders receive them (library internal under an invented name).
package encoding;

public class EncodeOptions {
}
