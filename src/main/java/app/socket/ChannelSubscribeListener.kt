/*
 * Turns the channel subscribe callback into a Single that succeeds with true only when the
 * callback's second argument is null.
 */
package app.socket

import io.reactivex.rxjava3.core.SingleEmitter
import logging.Log2
import websocket.SubscribeCallback

internal class ChannelSubscribeListener(val emitter: SingleEmitter<Boolean>) : SubscribeCallback {
    override fun onSubscribed(s: String?, o: Any?, o1: Any?) {
        Log2.i("Socket: channel subscribed $s / $o / $o1")
        emitter.onSuccess(o == null)
    }
}
