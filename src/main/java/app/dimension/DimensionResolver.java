package app.dimension;

import app.async.Resumable;

/**
 * Produces a dimension asynchronously through a continuation.
 */
public interface DimensionResolver {

    /**
     * Resolves the dimension value, resuming through the given continuation.
     */
    public Object resolve(Resumable continuation);
}
