package profileui

import categories.CategoryStatistics
import co.braterix.user.domain.model.User
import ranking.UserStats

/**
 * What the profile screen state is built from: the user, the user's stats and best categories,
 * and the callbacks of the list's click hooks.
 */
data class ProfileStateParams(
    val user: User?,
    val userStats: UserStats?,
    val categoriesStats: List<CategoryStatistics>,
    val progressVisible: Boolean,
    val isMyProfile: Boolean,
    val onAllRankingsClicked: () -> Unit,
    val onCategoryItemClicked: (String) -> Unit,
    val onMyProfileShareClicked: () -> Unit,
    val onMyProfileFriendsClicked: () -> Unit,
    val onOtherProfilePlayClicked: () -> Unit,
)
