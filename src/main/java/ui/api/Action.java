package ui.api;

/**
 * Declares no members, so it serves only as a type.
 */
public interface Action {
}
