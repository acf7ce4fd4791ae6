// Stand-in for Glide's RequestOptions (obfuscated name N1.f_2): s(transformation, required) sets the transform applied to the loaded image.
package N1;

import app.image.CircleCropTransform;

public final class f_2 {
    public CircleCropTransform transformation;

    /** transform(transformation, isRequired). */
    public f_2 s(CircleCropTransform transformation, boolean required) {
        this.transformation = transformation;
        return this;
    }
}
