package ui.window;

/**
 * Lists three secure modes; mask bits here only ever select Inherit.
 */
public enum SecureMode {
    Inherit,
    SecureOn,
    SecureOff
}
