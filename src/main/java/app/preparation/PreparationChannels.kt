package app.preparation

import dispatchers.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class PreparationChannels(
  val dispatcher: DispatcherProvider
) {

  /**
   * Seconds spent waiting for an opponent. Unbuffered, so each send suspends until a receiver
   * takes the value.
   */
  val channel = Channel<Long>()
  val scope = CoroutineScope(dispatcher.io)
}
