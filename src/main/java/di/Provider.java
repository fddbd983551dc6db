/*
 * Supplies a value of T on each get(), and that value is declared non-null.
 */
package di;

import androidx.annotation.NonNull;

public interface Provider<T> {
    @NonNull
    T get();
}
