/*
 * Supplies a new formatter with millisecond precision and day-month-year order on every get(), so
 * no two callers share an instance. Locale.US keeps the output independent of the device locale.
 */
package journal;

import com.bravadex.domain.diag.ConnectJournal;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.function.Supplier;

public final class DateFormatSupplier implements Supplier {
    @Override // java.util.function.Supplier
    public final Object get() {
        ConnectJournal connectJournal = ConnectJournal.INSTANCE;
        return new SimpleDateFormat("dd-MM-yyyy HH:mm:ss.SSS", Locale.US);
    }
}
