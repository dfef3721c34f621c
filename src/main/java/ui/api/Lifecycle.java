package ui.api;

/**
 * Declares no members; it acts purely as a type name.
 */
public interface Lifecycle {
}
