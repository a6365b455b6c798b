package app.preparation

import dispatchers.DispatcherProvider
import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel

class PreparationChannels(
  val dispatcher: DispatcherProvider
) {

  /**
   * Unbuffered, so each send suspends until a receiver takes the state.
   */
  val stateChannel = Channel<GamePreparationState>()
  val scope = CoroutineScope(dispatcher.context)
}
