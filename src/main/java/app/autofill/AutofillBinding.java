/*
 * Ties a view to an autofill session and to the system AutofillManager taken from the view's
 * context, and marks the view as important for autofill.
 */
package app.autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

public final class AutofillBinding implements AutofillTarget {
    public final View view;
    public final AutofillManager autofillManager;
    public final AutofillSession session;

    public AutofillBinding(View view, AutofillSession session) {
        this.view = view;
        this.session = session;

        AutofillManager service = view.getContext().getSystemService(AutofillManager.class);
        // If the device has no autofill service, construction fails, so a binding never exists
        // without a manager.
        if (service == null) {
            throw new IllegalStateException("Autofill service could not be located.".toString());
        } else {
            this.autofillManager = service;
            view.setImportantForAutofill(1);
        }
    }
}
