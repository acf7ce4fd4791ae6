// Stand-in for Glide's GlideExperiments: its Builder holds the enabled experiments.
package com.bumptech.glide;

import java.util.HashMap;
import java.util.Map;

public final class GlideExperiments {
    private GlideExperiments() {
    }

    public static class Builder {
        public final Map experiments = new HashMap();
    }
}
