/*
 * Wraps a strictly positive pixel count as a SizeDimension that compares, hashes and prints as
 * that number.
 */
package app.dimension;

import app.executors.SizeDimension;

public final class PixelDimension extends SizeDimension {
  public final int px;

  public PixelDimension(int px) {
    this.px = px;

    boolean bool = true;
    // Zero and negative counts are rejected, so new PixelDimension(0) throws
    // IllegalArgumentException.
    if ((px > 0) != true) {
        bool = false;
    }

    if (!bool) {
        throw new IllegalArgumentException("px must be > 0.".toString());
    }
  }

  @Override
  public boolean equals(Object other) {
    boolean bool = true;
    if (this == other) {
        return true;
    }

    // Any object that is not a PixelDimension, null included, is unequal.
    if (!(other instanceof PixelDimension)) {
        bool = false;
    }

    if (bool) {
      int otherPx = ((PixelDimension) other).px;
      if (this.px == otherPx) {
          return true;
      }
    }

    return false;
  }

  @Override
  public int hashCode() {
      // Equal px gives equal hashes, which keeps hashCode consistent with equals.
      return px;
  }

  @Override
  public String toString() {
      return String.valueOf(px);
  }
}
