package co.braterix.game.domain.registerer

import app.mapping.TransformingCollector

// Keeps the resumed value and re-enters the collector's emit
class QuestionCompletedFilterEmit(val collector: TransformingCollector) {
    var result: Any? = null
    /**
     * The value is stored before emit, which is always called with null.
     */
    suspend fun invokeSuspend(value: Any?) {
        result = value
        collector.emit(null)
    }
}
