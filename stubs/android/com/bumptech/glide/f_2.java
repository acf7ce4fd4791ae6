// Stand-in for Glide's GlideExperiments builder (obfuscated name): a = the enabled experiments.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public class f_2 {
    public final Map a = new HashMap();
}
