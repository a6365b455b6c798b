/*
 * Exposes the default network's connectivity as a cold Flow of Status. Each collector registers
 * its own callback, which is unregistered when collection ends, and consecutive equal statuses are
 * dropped.
 */
package co.braterix.base.android.connectivity

import android.net.ConnectivityManager
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import dispatchers.DispatcherProvider

class NetworkConnectivityObserver(
    private val dispatcher: DispatcherProvider,
    private val manager: ConnectivityManager
) : ConnectivityObserver {

    override fun observe(): Flow<Status> = callbackFlow {
        val callback = ChannelNetworkCallback(this)
        manager.registerDefaultNetworkCallback(callback)
        awaitClose { manager.unregisterNetworkCallback(callback) }
    }.distinctUntilChanged().flowOn(dispatcher.io)
}
