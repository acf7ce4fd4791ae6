// Stand-in for Glide's Options: the options a load, transformation or encoder is given.
package com.bumptech.glide.load;

/**
 * Glide's Options holds Option values with get and set; this one holds none.
 */
public class Options {
}
