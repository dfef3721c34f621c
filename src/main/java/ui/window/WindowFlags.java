/*
 * Immutable five-flag window setting with three constructors: full arguments, arguments overridden
 * by mask bits, and mask only. equals and hashCode cover all five fields.
 */
package ui.window;

public final class WindowFlags {

    public final boolean isEnabled;
    public final boolean isVisible;
    public final SecureMode secureMode;
    public final boolean isFullscreen;
    public final boolean isOpaque;
    
    /**
     * The parameter named opaque fills isFullscreen and visible fills isOpaque, so callers must go
     * by position, not by name.
     */
    public WindowFlags(boolean isEnabled, boolean isVisible, SecureMode secureMode, boolean opaque,
                       boolean visible) {
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.secureMode = secureMode;
        this.isFullscreen = opaque;
        this.isOpaque = visible;
    }
    
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowFlags)) return false;
        WindowFlags variant = (WindowFlags) other;
        if (this.isEnabled != variant.isEnabled) return false;
        if (this.isVisible != variant.isVisible) return false;
        if (this.secureMode != variant.secureMode) return false;
        if (this.isFullscreen != variant.isFullscreen) return false;
        return this.isOpaque == variant.isOpaque;
    }
    
    @Override
    public final int hashCode() {
        // Booleans hash as 1231 or 1237 and a null secureMode as 0, folded with factor 31 in
        // equals order.
        int result = (this.isEnabled ? 1231 : 1237) * 31 + (this.isVisible ? 1231 : 1237);
        result *= 31;
        result += this.secureMode == null ? 0 : this.secureMode.hashCode();
        result *= 31;
        result += this.isFullscreen ? 1231 : 1237;
        result *= 31;
        return result + (this.isOpaque ? 1231 : 1237);
    }

    public WindowFlags(
            boolean enabled, boolean visible, SecureMode secure, int mask) {
        // Bits 1, 2 and 4 override enabled, visible and secure; bits 8 and 16 alone set
        // isFullscreen and isOpaque. Example: mask 12 with false, true, SecureOn yields false,
        // true, Inherit, fullscreen, not opaque.
        this((mask & 1) != 0 ? true : enabled,
                (mask & 2) != 0 ? true : visible,
                (mask & 4) != 0 ? SecureMode.Inherit : secure,
                (mask & 8) != 0,
                (mask & 16) != 0
        );
    }
    
    public WindowFlags(int mask) {
        // Without bit 4 secureMode is null; isFullscreen and isOpaque are always true.
        this(
                (mask & 1) != 0,
                (mask & 2) != 0,
                (mask & 4) != 0 ? SecureMode.Inherit : null,
                true,
                true
        );
    }
}
