package ranking

import co.braterix.user.domain.model.User

/**
 * Every field has a default, so a Rank can be built empty.
 */
data class Rank(
        // The position in the list
        var position: Long = 0,
        // The amount of points a user has
        var points: Long = 0,
        // The ranked user
        var user: User = User())
