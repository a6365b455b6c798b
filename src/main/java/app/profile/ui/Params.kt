/*
 * Inputs for a profile screen: the loaded user, stats, category entries, flags and click
 * callbacks.
 */
package app.profile.ui

import co.braterix.user.domain.model.User
import callback.Callback2
import callback.ClickAction
import ranking.UserStats

/**
 * Equality and copy() cover all ten fields.
 */
data class Params(
    val user: User,
    val userStats: UserStats,
    val categoriesStats: List<Any>,
    val progressVisible: Boolean,
    val isMyProfile: Boolean,

    val onAllRankingsClicked: ClickAction,
    val onCategoryItemClicked: Callback2,
    val onMyProfileShareClicked: ClickAction,
    val onMyProfileFriendsClicked: ClickAction,
    val onOtherProfilePlayClicked: ClickAction
)
