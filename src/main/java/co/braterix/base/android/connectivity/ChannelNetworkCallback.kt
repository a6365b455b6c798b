/*
 * Bridges connectivity manager callbacks into the channel of a callbackFlow, turning each network
 * event into a Status value. Each send runs in a child coroutine of the producer, so pending sends
 * are cancelled along with the producer's scope.
 */
package co.braterix.base.android.connectivity

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class ChannelNetworkCallback(private val producer: ProducerScope<Status>) :
    ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        super.onAvailable(network)
        // UNDISPATCHED runs send at once on the callback thread until it first suspends, so a
        // status fits into free buffer space before the callback returns.
        producer.launch(start = CoroutineStart.UNDISPATCHED) { producer.send(Status.AVAILABLE) }
    }

    override fun onLosing(network: Network, maxMsToLive: Int) {
        super.onLosing(network, maxMsToLive)
        producer.launch(start = CoroutineStart.UNDISPATCHED) { producer.send(Status.LOSING) }
    }

    override fun onLost(network: Network) {
        super.onLost(network)
        producer.launch(start = CoroutineStart.UNDISPATCHED) { producer.send(Status.LOST) }
    }

    override fun onUnavailable() {
        super.onUnavailable()
        producer.launch(start = CoroutineStart.UNDISPATCHED) { producer.send(Status.UNAVAILABLE) }
    }
}
