/*
 * Exposes the given SAM-with-receiver resolver list as an iterable and builds a memoized function
 * during construction.
 */
package app.resolvers

import storage.DefaultStorageManager
import storage.MemoizedFunction
import storage.StorageManager
import java.util.concurrent.ConcurrentHashMap

class SamResolverProvider(storageManager: StorageManager, samWithReceiverResolvers: List<SamWithReceiverResolver>) {

    val resolvers: Iterable<SamWithReceiverResolver> = samWithReceiverResolvers

    init {
        // Construction throws ClassCastException unless storageManager is a DefaultStorageManager.
        MemoizedFunction(storageManager as DefaultStorageManager, ConcurrentHashMap<Any, Any>(3, 1.0f, 2))
    }

}
