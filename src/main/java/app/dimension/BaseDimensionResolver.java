/*
 * Abstract base that adds nothing to DimensionResolver for resolvers to extend.
 */
package app.dimension;

abstract public class BaseDimensionResolver implements DimensionResolver {
}
