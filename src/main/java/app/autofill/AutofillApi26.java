/*
 * Forwards autofill calls to the ViewStructure and AutofillValue methods added in API level 26,
 * through the single shared INSTANCE, so these API-specific calls stay in one class. Every method
 * is marked RequiresApi(26), so callers must check the SDK level before calling any of them.
 */
package app.autofill;

import android.view.ViewStructure;
import android.view.autofill.AutofillId;
import android.view.autofill.AutofillValue;

import androidx.annotation.RequiresApi;

public final class AutofillApi26 {
    public static final AutofillApi26 INSTANCE = new AutofillApi26();

    @RequiresApi(26)
    public final void setAutofillId(ViewStructure structure, AutofillId idFor, int flags) {
        structure.setAutofillId(idFor, flags);
    }

    @RequiresApi(26)
    public final void setAutofillType(ViewStructure structure, int value) {
        structure.setAutofillType(value);
    }

    @RequiresApi(26)
    public final boolean isDate(AutofillValue value) {
        return value.isDate();
    }

    @RequiresApi(26)
    public final boolean isList(AutofillValue value) {
        return value.isList();
    }

    @RequiresApi(26)
    public final boolean isToggle(AutofillValue value) {
        return value.isToggle();
    }

    /**
     * Call isText first, because the platform getTextValue throws when the value is not a text
     * value.
     */
    @RequiresApi(26)
    public final CharSequence getText(AutofillValue value) {
        return value.getTextValue();
    }

    @RequiresApi(26)
    public final boolean isText(AutofillValue value) {
        return value.isText();
    }

    @RequiresApi(26)
    public final void setAutofillHints(ViewStructure structure, String[] hints) {
        structure.setAutofillHints(hints);
    }

    @RequiresApi(26)
    public final AutofillId getAutofillId(ViewStructure structure) {
        return structure.getAutofillId();
    }
}
