/*
 * In-process publish-subscribe hub. send pushes to one shared processor, and eventsOf exposes a
 * Flow filtered to one exact class.
 */
package app.events

import io.reactivex.rxjava3.processors.PublishProcessor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.reactive.asFlow

class EventBus {
    private val processor = PublishProcessor.create<Any>()

    fun <T : Any> eventsOf(type: Class<T>): Flow<T> {
        // The cast holds because ClassFilter passes only instances of type. onBackpressureLatest
        // means slow collectors see just the newest event.
        @Suppress("UNCHECKED_CAST")
        return processor.filter(ClassFilter(type))
            .map(StatusMapper.identity)
            .onBackpressureLatest()
            .asFlow() as Flow<T>
    }

    /**
     * RxJava rejects null, so a null event throws NullPointerException.
     */
    fun send(event: Any?) {
        processor.onNext(event!!)
    }
}
