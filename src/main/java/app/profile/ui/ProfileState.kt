/*
 * Holds everything the profile screen renders: the toolbar look, five item sections and five click
 * hooks. Each section is a list of adapter items, so an empty list hides that section.
 */
package app.profile.ui

import android.graphics.drawable.Drawable
import co.braterix.presentation.main.common.category.item.click.CategoryClickHook
import co.braterix.presentation.main.home.profile.item.click.ClickAllRankingsHook
import co.braterix.presentation.main.home.profile.item.click.ClickMyProfileFriendsHook
import co.braterix.presentation.main.home.profile.item.click.ClickMyProfileShareHook
import co.braterix.presentation.main.home.profile.item.click.ClickOtherProfilePlayHook
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

data class ProfileState (

    val toolbarNavigationIcon: Drawable?,
    val toolbarLogoVisible: Boolean,
    val toolbarTitle: String,

    val profileHeaderItem: List<IItem<*>>,
    val profileStatsItem: List<IItem<*>>,
    val bestInHeaderItem: List<IItem<*>>,
    val categoryItems: List<IItem<*>>,
    val allRankingsFooterItem: List<IItem<*>>,

    val allRankingsHook: ClickAllRankingsHook,
    val categoryHook: CategoryClickHook,
    val myProfileShareHook: ClickMyProfileShareHook,
    val myProfileFriendsHook: ClickMyProfileFriendsHook,
    val otherProfilePlayHook: ClickOtherProfilePlayHook
) {

    /**
     * Built once per instance from the hook fields, with the category hook first. copy() rebuilds
     * it, and as a body property it is left out of equals and hashCode.
     */
    val clickHooks: List<ClickEventHook<*>> = listOf(
        categoryHook,
        allRankingsHook,
        myProfileShareHook,
        myProfileFriendsHook,
        otherProfilePlayHook
    )
}
