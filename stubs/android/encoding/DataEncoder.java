// Stand-in for Glide's Encoder (library internal under an invented name).
package encoding;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
