/*
 * Transforms or filters each value according to its fixed kind, then forwards the result
 * downstream. The upstream type must match the cast for that kind, or emit throws
 * ClassCastException.
 */
package app.mapping2

import kotlinx.coroutines.flow.FlowCollector
import network.NetworkDto
import co.braterix.debug.persistence.DebugPrefs
import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState
import co.braterix.game.network.dto.error.OpponentNotFoundDto
import co.braterix.game.network.dto.error.UserAlreadyPlaysGameDto
import co.braterix.game.network.dto.finish.GameErrorDto
import co.braterix.user.persistence.user.UserPrefs
import co.braterix.user.persistence.user.rating.AppRatingPrefs
import co.braterix.user.persistence.user.settings.SettingsPrefs
import java.util.Optional

// Applies the map or filter step selected by kind before forwarding to downstream.
class MappingCollector(
    val downstream: FlowCollector<Any?>,
    val kind: Int,
):
    FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Reduces the Optional to whether it holds a value.
            0 -> downstream.emit((value as Optional<*>).isPresent)
            1 -> downstream.emit((value as DebugPrefs).apiUrl)
            2 -> downstream.emit((value as DebugPrefs).websocketUrl)
            // Only the three listed error DTO types pass, and any other value, including null, is
            // dropped.
            3 -> {
                when (value as NetworkDto?) {
                    is OpponentNotFoundDto -> {}
                    is UserAlreadyPlaysGameDto -> {}
                    is GameErrorDto -> {}
                    else -> return
                }
                downstream.emit(value)
            }
            // Forwards the value unchanged, but a null value makes the non-nullable cast throw.
            4 -> downstream.emit(value as NetworkDto)
            5 -> {
                // Drops USER_RESIGNED, while null and every other state are forwarded.
                if ((value as GamePreparationState?) == GamePreparationState.USER_RESIGNED) return
                downstream.emit(value)
            }
            6 -> {
                // Inverted, so showAds true emits false.
                downstream.emit(!(value as UserPrefs).showAds)
            }
            7 -> {
                downstream.emit((value as UserPrefs).id)
            }
            8 -> downstream.emit((value as AppRatingPrefs).appRated)
            // Kind 9 and any unlisted kind both emit soundsEnabled.
            9 -> downstream.emit((value as SettingsPrefs).soundsEnabled)
            10 -> downstream.emit((value as UserPrefs).avatarUrl)
            else -> downstream.emit((value as SettingsPrefs).soundsEnabled)
        }
    }
}
