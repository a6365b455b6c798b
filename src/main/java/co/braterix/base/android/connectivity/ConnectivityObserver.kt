package co.braterix.base.android.connectivity

import kotlinx.coroutines.flow.Flow

/**
 * Reports the device's network [Status] as it changes.
 */
interface ConnectivityObserver {
    fun observe(): Flow<Status>
}
