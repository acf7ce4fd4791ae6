package app.support;

import x.A_2;

import z.q_2;

/**
 * Forwards a() to the wrapped source and keeps no state of its own.
 */
public final class LongDelegate implements A_2 {

    public final q_2 source;

    public LongDelegate(q_2 source) {
        this.source = source;
    }

    @Override
    public final long a() {
        return source.a();
    }
}
