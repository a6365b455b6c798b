package app.events

import co.braterix.socket.Status
import io.reactivex.rxjava3.functions.Function

// Mode 0 passes values through unchanged; any other mode maps a socket status to Unit.
class StatusMapper(private val mode: Int) : Function<Any, Any> {
    override fun apply(it: Any): Any = when (mode) {
        0 -> it
        else -> {
            // Throws ClassCastException for anything that is not a socket Status; the value itself
            // is discarded.
            it as Status
            Unit
        }
    }

    companion object {
        val identity = StatusMapper(0)
        val statusToUnit = StatusMapper(1)
    }
}
