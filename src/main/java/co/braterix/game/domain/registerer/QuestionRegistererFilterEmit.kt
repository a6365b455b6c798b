package co.braterix.game.domain.registerer

import app.flow.mapping.QuestionCollector

// Keeps the resumed value and re-enters the collector's emit
class QuestionRegistererFilterEmit(val collector: QuestionCollector) {
    var result: Any? = null
    /**
     * The value is stored before emit, which is always called with null.
     */
    suspend fun invokeSuspend(value: Any?) {
        result = value
        collector.emit(null)
    }
}
