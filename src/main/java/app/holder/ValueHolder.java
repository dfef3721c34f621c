/*
 * Carries one okio Source, fixed at construction, in a final field.
 */
package app.holder;

import okio.Source;

public final class ValueHolder {

    public final Source value;

    public ValueHolder(Source value) {
        this.value = value;
    }

}
