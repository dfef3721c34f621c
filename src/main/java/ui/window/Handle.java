/*
 * Declares no members, so it serves only as a type.
 */
package ui.window;

public interface Handle {
}
