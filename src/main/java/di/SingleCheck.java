package di;

import javax.inject.Provider;

/**
 * Caches the delegate's value without locking. Concurrent first calls may each invoke the
 * delegate, and the last write wins.
 */
public final class SingleCheck implements Provider {

    public static final Object UNINITIALIZED = new Object();

    public volatile Provider delegate;
    public volatile Object instance = UNINITIALIZED;

    public SingleCheck(Provider delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a {@code Provider} that caches the value from the given delegate provider. If
     * {@code delegate} is an instance created by a call to {@link #of} or a {@link DoubleCheck},
     * it is returned directly.
     */
    public static Provider of(Provider delegate) {
        // Both types already cache, so wrapping again would add nothing.
        if (delegate instanceof SingleCheck || delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new SingleCheck(delegate);
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            Provider delegate = this.delegate;
            // A null delegate means another thread already stored the value, so it is read from
            // the instance field.
            if (delegate == null) {
                result = instance;
            } else {
                // The value is written before the delegate is cleared, so a reader that sees the
                // null delegate finds the value.
                instance = result = delegate.get();
                this.delegate = null;
            }
        }
        return result;
    }
}
