// Stand-in for Glide's Encoder.
package encoding;

import com.bumptech.glide.load.Options;

import java.io.File;

public interface DataEncoder {
    boolean encode(Object data, File file, Options options);
}
