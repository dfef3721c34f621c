/*
 * Raw map whose iteration follows the order entries were added.
 */
package app.autofill;

import java.util.LinkedHashMap;

public final class AutofillSession {
    public final LinkedHashMap entries = new LinkedHashMap<>();
}
