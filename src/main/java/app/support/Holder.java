package app.support;

import z.q0_2;

/**
 * Mutable pair of q0_2 values. Both fields start null.
 */
public final class Holder {

    public q0_2 first;
    public q0_2 second;
}
