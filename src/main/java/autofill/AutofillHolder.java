/*
 * Holds an AutofillId in a field typed Object and returns it through getAutofillId, which casts it
 * back. Both the factory and the getter are marked for API level 26.
 */
package autofill;

import androidx.annotation.RequiresApi;

import android.view.autofill.AutofillId;

import androidx.annotation.NonNull;

public class AutofillHolder {

    public final Object autofillId;

    public AutofillHolder(AutofillId autofillId) {
        this.autofillId = autofillId;
    }

    @RequiresApi(26)
    @NonNull
    public static AutofillHolder of(@NonNull AutofillId autofillId) {
        return new AutofillHolder(autofillId);
    }

    @RequiresApi(26)
    @NonNull
    public AutofillId getAutofillId() {
        return (AutofillId) this.autofillId;
    }
}
