/*
 * Immutable set of window flags decoded from a bit mask, with equality and hashing over all six
 * fields.
 */
package ui.window;

public final class ExclusionConfig {
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isSticky;
    public final SecureMode secureMode;
    public final boolean isOpaque;
    public final boolean isFullscreen;

    /**
     * isEnabled is always false; bits 2, 4, 8, 16 and 32 set isVisible, isSticky, secureMode
     * Inherit (null otherwise), a forced isOpaque and isFullscreen. Example: mask 10 with isOpaque
     * false gives visible, not sticky, Inherit, not opaque, not fullscreen.
     */
    public ExclusionConfig(boolean isOpaque, int mask) {
        this.isEnabled = false;
        this.isVisible = (mask & 2) != 0;
        this.isSticky = (mask & 4) != 0;
        this.secureMode = (mask & 8) != 0 ? SecureMode.Inherit : null;
        this.isOpaque = (mask & 16) != 0 ? true : isOpaque;
        this.isFullscreen = (mask & 32) != 0;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ExclusionConfig)) return false;
        ExclusionConfig variant = (ExclusionConfig) other;
        if (this.isEnabled != variant.isEnabled) return false;
        if (this.isVisible != variant.isVisible) return false;
        if (this.isSticky != variant.isSticky) return false;
        // Enum values compare by identity, which matches equals for enum constants.
        if (this.secureMode != variant.secureMode) return false;
        if (this.isOpaque != variant.isOpaque) return false;
        return this.isFullscreen == variant.isFullscreen;
    }

    @Override
    public final int hashCode() {
        // isVisible is mixed in twice, and a constant false term closes the hash
        int result = (this.isVisible ? 1231 : 1237) * 31 + (this.isEnabled ? 1231 : 1237);
        result *= 31;
        result += (this.isVisible ? 1231 : 1237);
        result *= 31;
        result += (this.isSticky ? 1231 : 1237);
        result *= 31;
        // A null secureMode contributes 0, so configs built without bit 8 still hash.
        result += (this.secureMode == null ? 0 : this.secureMode.hashCode());
        result *= 31;
        result += (this.isOpaque ? 1231 : 1237);
        result *= 31;
        result += (this.isFullscreen ? 1231 : 1237);
        result *= 31;
        return result + 1237;
    }
}
