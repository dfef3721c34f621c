package app.dimension;

import kotlin.coroutines.Continuation;

/**
 * Produces a dimension asynchronously through a continuation.
 */
public interface DimensionResolver {

    /**
     * Resolves the dimension value, resuming through the given continuation.
     */
    public Object resolve(Continuation continuation);
}
