/*
 * Buffers game preparation states for one receiver. It can be passed wherever a java Consumer is
 * expected, and it keeps only the latest state.
 */
package app.preparation

import dispatchers.DispatcherProvider
import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState
import kotlinx.coroutines.channels.Channel
import java.util.function.Consumer

class PreparationStateForwarder(
  val dispatcher: DispatcherProvider
) : Consumer<GamePreparationState> {

  /**
   * Conflated: an unread state is replaced by the newer one, so the receiver may skip intermediate
   * states.
   */
  val channel = Channel<GamePreparationState>(Channel.CONFLATED)

  fun emit(state: GamePreparationState) {
    // Never suspends; once the channel is closed, the result is ignored and the state is dropped.
    channel.trySend(state)
  }

  override fun accept(t: GamePreparationState) {
    emit(t)
  }

}
