/*
 * Wires an Android context into a graph of providers and factories at construction, exposes some
 * nodes as fields, and closes the Store that cacheReader yields when the handle is closed. The
 * graph is built in dependency order, with each factory taking nodes created before it.
 * cacheReader and moduleFactory are each passed to several factories, so those consumers share one
 * node.
 */
package storage.core

import android.content.Context
import config.ConfigBackedFactory
import config.ConfigFactory
import defaults.DefaultSources
import fallbacks.FallbackSources
import inject.AdsProvider
import persistence.Store
import providers.CachingProvider
import providers.InstanceProvider
import scheduling.SchedulerFactory
import store.StoreFactory
import store.StoreModuleFactory
import java.io.Closeable
import java.io.IOException

class StorageHandle(context: Context?) : Closeable {
    @JvmField
    var stateHolder: AdsProvider = CachingProvider.wrap(kotlin.jvm.internal.g_2.a)

    @JvmField
    var appContext: InstanceProvider

    @JvmField
    var dataSource: AdsProvider

    @JvmField
    var requestFactory: ConfigFactory

    @JvmField
    var cacheReader: AdsProvider

    @JvmField
    var finalHandle: AdsProvider

    // Builds the provider graph from the given context.
    init {
        // A null context fails before any provider is built.
        if (context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val contextProvider = InstanceProvider(context)
        appContext = contextProvider
        val firstSource = com.facebook.appevents.e_2.d_3
        val secondSource = com.facebook.internal.k_2.j
        val contextConfig = ConfigFactory(contextProvider, firstSource, secondSource, 0)
        dataSource = CachingProvider.wrap(ConfigBackedFactory(contextProvider, contextConfig))
        requestFactory = ConfigFactory(appContext, DefaultSources.source, FallbackSources.source, 1)
        val storeConfig = CachingProvider.wrap(StoreFactory(appContext, 1))
        cacheReader = CachingProvider.wrap(
            CompositeFactory(firstSource, secondSource, kotlin.jvm.internal.e_2.d, requestFactory, storeConfig, 2)
        )
        val sourceStore = StoreFactory(firstSource, 0)
        val moduleFactory = StoreModuleFactory(appContext, cacheReader, sourceStore, secondSource, 0)
        // stateHolder is initialized at its declaration, which runs before this init block, so it
        // is already set here.
        val compositeFactory = CompositeFactory(stateHolder, dataSource, moduleFactory, cacheReader, cacheReader, 1)
        val schedulerFactory = SchedulerFactory(
            appContext, dataSource, cacheReader, moduleFactory, stateHolder,
            cacheReader, cacheReader
        )
        val secondModuleFactory = StoreModuleFactory(stateHolder, cacheReader, moduleFactory, cacheReader, 1)
        finalHandle = CachingProvider.wrap(
            CompositeFactory(firstSource, secondSource, compositeFactory, schedulerFactory, secondModuleFactory, 0)
        )
    }

    /** Closes the store held by [cacheReader] when this handle is closed. */
    @Throws(IOException::class)
    override fun close() {
        // close only delegates, so closing the handle and calling closeCacheReader have the same
        // effect; neither resets the fields.
        closeCacheReader()
    }

    @Throws(IOException::class)
    fun closeCacheReader() {
        // The value cacheReader yields must be a Store, or this cast throws ClassCastException
        // before anything is closed.
        val store = cacheReader.get() as Store
        store.close()
    }
}
