/*
 * Wraps another Provider and keeps its first result in a volatile field, so later get() calls
 * return that same object.
 */
package di;

import androidx.annotation.NonNull;

public class SingletonProvider<T> implements Provider<T> {

    public volatile Object cached;

    public final Provider<T> delegate;

    public SingletonProvider(@NonNull Provider<T> delegate) {
        this.delegate = delegate;
    }

    @Override // di.Provider
    @NonNull
    public T get() {
        T instance;
        Object obj = this.cached;
        // Null means nothing is cached yet; once a value is stored, get() returns it without
        // calling the delegate.
        if (obj == null) {
            instance = (T) this.delegate.get();
            this.cached = instance;
        } else {
            instance = (T) obj;
        }
        return instance;
    }
}
