// Stand-in for Glide's RequestOptions: transform(transformation) sets the transform applied to the loaded image.
package com.bumptech.glide.request;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * Glide's accepts any Transformation, not only CircleCrop.
 */
public final class RequestOptions {
    public CircleCrop transformation;

    /** transform(transformation): the loaded image is passed through it before it is shown. */
    public RequestOptions transform(CircleCrop transformation) {
        this.transformation = transformation;
        return this;
    }
}
