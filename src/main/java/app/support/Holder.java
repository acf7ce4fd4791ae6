package app.support;

import androidx.camera.core.impl.UseCaseConfig;

/**
 * Mutable pair of UseCaseConfig values. Both fields start null.
 */
public final class Holder {

    public UseCaseConfig first;
    public UseCaseConfig second;
}
