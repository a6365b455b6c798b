/*
 * Maps one ProfileStateParams snapshot to a ProfileState, covering header counts with plural
 * labels, the toolbar look and the list sections. Most sections are lists of zero or one item, so
 * an empty list hides that section. Category rows follow categoriesStats one for one. The click
 * callbacks from the params are wrapped in hooks that ProfileState gathers into clickHooks.
 */
package app.profile.ui

import androidx.core.content.ContextCompat
import app.category.CategoryItem
import app.category.CategoryItemStateFactory
import app.presentation.profile.ProfileStatsItem
import app.profile.item.ProfileAllRankingsFooterItem
import app.profile.item.ProfileBestInHeaderItem
import app.profile.item.ProfileHeaderItem
import app.profile.item.ProfileHeaderItemState
import co.braterix.R
import co.braterix.presentation.main.common.category.item.click.CategoryClickHook
import co.braterix.presentation.main.home.profile.item.click.ClickAllRankingsHook
import co.braterix.presentation.main.home.profile.item.click.ClickMyProfileFriendsHook
import co.braterix.presentation.main.home.profile.item.click.ClickMyProfileShareHook
import co.braterix.presentation.main.home.profile.item.click.ClickOtherProfilePlayHook
import profileui.ProfileStateParams

/**
 * Builds the profile screen state from the loaded user, stats and best categories.
 */
class ItemFactoryHolder(
    val itemFactory: CategoryItemStateFactory,
    val resources: AndroidContextResources
) {
    /**
     * Your own profile shows the logo and the share and friends buttons; another user's profile
     * shows a back arrow, the user's name and the play button. The "best in" section appears once
     * the user has a category with a level.
     */
    fun buildProfileState(params: ProfileStateParams): ProfileState = with(params) {
        // Read once into a local so the null check below smart-casts for the sum.
        val stats = userStats
        // Games played is the sum of results. For example, 3 won, 1 drew and 2 lost gives 6. No
        // stats gives 0, and that number also picks the plural label.
        val games = if (stats == null) 0 else stats.won + stats.drew + stats.lost
        // A missing user yields an empty name and avatar and zero friends rather than failing.
        val header = ProfileHeaderItemState(
            username = user?.name.orEmpty(),
            avatarUrl = user?.avatarUrl.orEmpty(),
            challengesCountAsText = games.toString(),
            challengesLabel = resources.resources.getQuantityString(R.plurals.profile_challenges, games),
            friendsCountAsText = (user?.friendCount ?: 0).toString(),
            friendsLabel = resources.resources.getQuantityString(R.plurals.profile_friends, user?.friendCount ?: 0),
            progressVisible = progressVisible,
            playButtonVisible = !isMyProfile,
            shareButtonVisible = isMyProfile,
            friendsButtonVisible = isMyProfile,
        )
        // Your own profile gets no navigation icon and an empty title, and shows the logo instead.
        ProfileState(
            toolbarNavigationIcon = if (isMyProfile) null else resources.context?.let {
                // With no Context, the other-user toolbar gets no navigation icon.
                ContextCompat.getDrawable(it, R.drawable.ic_arrow_back)
            },
            toolbarLogoVisible = isMyProfile,
            toolbarTitle = if (isMyProfile) "" else user?.name.orEmpty(),
            profileHeaderItem = listOf(ProfileHeaderItem(header)),
            profileStatsItem = if (stats == null) listOf() else listOf(ProfileStatsItem(stats)),
            bestInHeaderItem = if (categoriesStats.isEmpty()) listOf() else listOf(ProfileBestInHeaderItem()),
            categoryItems = categoriesStats.map {
                // One row per category stat, in the same order.
                CategoryItem(itemFactory.createState(it.category, it.level, true))
            },
            allRankingsFooterItem = listOf(ProfileAllRankingsFooterItem()),
            allRankingsHook = ClickAllRankingsHook(onAllRankingsClicked),
            categoryHook = CategoryClickHook(onCategoryItemClicked),
            myProfileShareHook = ClickMyProfileShareHook(onMyProfileShareClicked),
            myProfileFriendsHook = ClickMyProfileFriendsHook(onMyProfileFriendsClicked),
            otherProfilePlayHook = ClickOtherProfilePlayHook(onOtherProfilePlayClicked),
        )
    }
}
