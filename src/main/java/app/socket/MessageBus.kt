/*
 * Holds one serialized stream of incoming channel text, replaying its latest value to new
 * subscribers.
 */
package app.socket

import io.reactivex.rxjava3.processors.BehaviorProcessor

class MessageBus {
    val events = BehaviorProcessor.create<String>().toSerialized()
}
