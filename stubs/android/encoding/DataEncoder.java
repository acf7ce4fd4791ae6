// Stand-in for Glide's Encoder (library internal under an invented name).
package encoding;

import options.Options;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, Options options);
}
