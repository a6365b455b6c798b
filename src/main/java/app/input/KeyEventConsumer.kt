package app.input

import android.view.KeyEvent
import callback.Callback2
import keyinput.EventHost
import keyinput.KeyEvents
import java.util.function.Consumer

/**
 * A [Consumer] whose behaviour is picked by [mode]: modes 0 to 3 pass the value to a [Callback2]
 * held in [target], any other mode dispatches the [KeyEvent] held in [target] to the accepted [EventHost].
 */
class KeyEventConsumer(
    val target: Any?,
    val mode: Int,
) : Consumer<Any?> {

    override fun accept(value: Any?) {
        when (mode) {
            // Each mode expects a matching pair. Modes 0 to 3 need a Callback2 target, and the
            // others need a KeyEvent target with an EventHost value, or the cast throws.
            0, 1, 2, 3 -> (target as Callback2).invoke(value)
            else -> {
                val event = target as KeyEvent
                val host = value as EventHost
                val keyFilter = KeyEvents.keyFilter
                host.keyTarget().dispatchKeyEvent(event)
            }
        }
    }
}
