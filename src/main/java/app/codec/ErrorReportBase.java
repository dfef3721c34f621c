/*
 * Empty abstract class that declares no members and cannot be instantiated directly.
 */
package app.codec;

public abstract class ErrorReportBase {
}
