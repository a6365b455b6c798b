package di;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of a delegate. Uses a volatile field
 * and double-check idiom to achieve thread-safe laziness.
 */
public final class DoubleCheck implements Provider {
    public static final Object UNINITIALIZED = new Object();
    /**
     * Both fields are volatile so a value cached by one thread is seen by readers that skip the
     * lock.
     */
    public volatile Provider provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock: another thread may have cached a value since the
                // unlocked check.
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    // The lock is reentrant, so a recursive get() from the delegate may already
                    // have cached a value. The same value is accepted; a different one throws.
                    Object currentInstance = instance;
                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: "
                                + currentInstance + " & " + result + ". This is likely due to a circular dependency.");
                    }
                    instance = result;
                    /* Drop the delegate once the value is cached.
                     */
                    provider = null;
                }
            }
        }
        return result;
    }

    /**
     * Returns a {@code Provider} that caches the value from the given delegate provider. If
     * {@code delegate} is an instance created by a call to {@link #of}, it is returned directly.
     */
    public static Provider of(Provider provider) {
        // Avoids wrapping a DoubleCheck in a second cache.
        return (provider instanceof DoubleCheck) ? provider : new DoubleCheck(provider);
    }
}
