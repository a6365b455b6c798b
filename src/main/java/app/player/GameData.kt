/*
 * Immutable value holder grouping a game id, question count, nullable opponent, category and
 * preload list.
 */
package app.player

import co.braterix.categories.domain.model.Category
import co.braterix.user.domain.model.User

data class GameData(
    val gameId: String,
    val questionCount : Int,
    val opponent: User?,
    val category : Category,
    val imagesToPreload: ArrayList<*>
)
