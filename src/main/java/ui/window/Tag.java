package ui.window;

/**
 * Declares no members; it acts purely as a type name.
 */
public interface Tag {
}
