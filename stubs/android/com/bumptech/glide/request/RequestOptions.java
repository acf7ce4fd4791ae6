// Stand-in for Glide's RequestOptions: transform(transformation) sets the transform applied to the loaded image.
package com.bumptech.glide.request;

import app.image.CircleCropTransform;

public final class RequestOptions {
    public CircleCropTransform transformation;

    /** transform(transformation): the loaded image is passed through it before it is shown. */
    public RequestOptions transform(CircleCropTransform transformation) {
        this.transformation = transformation;
        return this;
    }
}
