/*
 * SizeDimension marker for an undefined size, with a shared UNDEFINED instance and a fixed label.
 */
package app.dimension;

import app.executors.SizeDimension;

public final class UndefinedDimension extends SizeDimension {
    public static final UndefinedDimension UNDEFINED = new UndefinedDimension();
    @Override
    public String toString() {
        return "Dimension.Undefined";
    }
}
