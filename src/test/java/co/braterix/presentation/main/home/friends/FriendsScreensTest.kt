/*
 * Robolectric tests of the friends tab, user search, invitations and friends paging against a
 * StubServer where the signed-in user is u1. Shared helpers from the main package open tabs, find
 * views by text, climb to a row, find a row's action by its label and go back. Store contents are
 * checked after shutdown so they can be read once the app's requests are done. The paging test
 * overrides the tall screen with a short one, so only part of the list is laid out.
 */
package co.braterix.presentation.main.home.friends

import android.accounts.AccountManager
import android.app.AlertDialog
import android.content.Intent
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import co.braterix.R
import co.braterix.presentation.main.*
import co.braterix.presentation.main.home.friends.search.SearchUsersFragment
import co.braterix.presentation.main.home.profile.invitations.InvitationsFragment
import co.braterix.presentation.main.home.profile.other.OtherProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.Invitation
import stubs.server.StubServer

/** A tall screen, so that the lists lay out all their rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class FriendsScreensTest {

    @Test
    fun `the friends tab lists the friends, leads to their profile, search and invitations, and removes a friend`() {
        val network = signIn(StubServer().start())
        val store = network.server.store
        val activity = launchMain()
        activity.openTab(R.id.friendsFragment)
        // withText returns null when no view matches, so !! fails at once if the friend row is
        // missing.
        val bartek = activity.screenView().withText("Bartek")!!
        // row() reaches the clickable row, which opens that friend's profile.
        bartek.row().performClick()
        idle(until = { activity.screen() is OtherProfileFragment })
        assertTrue("${activity.screen()}", activity.screen() is OtherProfileFragment)
        activity.back()
        // The search hint is a row of the list, not a separate field, and tapping it opens user
        // search.
        activity.screenView().withText(activity.getString(R.string.search_users_hint))!!.row().performClick(); idle()
        assertTrue("${activity.screen()}", activity.screen() is SearchUsersFragment)
        activity.back()
        activity.findViewById<android.view.View>(R.id.actionInvitations).performClick(); idle()
        assertTrue("${activity.screen()}", activity.screen() is InvitationsFragment)
        activity.back()

        // The remove action sits inside the friend's row and is found by its label string.
        activity.screenView().withText("Bartek")!!.row().described(activity.getString(R.string.user_action_remove)).performClick(); idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle(until = { activity.screenView().withText("Bartek") == null })
        network.server.shutdown()
        // After the removal u1 has no friends left, so the list shows its placeholder.
        assertTrue(store.users.getValue("u1").friends.isEmpty())
        assertNull(activity.screenView().withText("Bartek"))
        assertNotNull(activity.screenView().withText(activity.getString(R.string.friends_placeholder_info)))
    }

    @Test
    fun `search lists the users matching a name and invites one`() {
        val network = signIn(StubServer().start())
        val store = network.server.store
        val activity = launchMain()
        activity.openTab(R.id.friendsFragment)
        activity.screenView().withText(activity.getString(R.string.search_users_hint))!!.row().performClick(); idle()
        val search = activity.screenView().views().filterIsInstance<SearchView>().first()
        // "fil" matches the user u4, and passing false filters without submitting.
        search.setQuery("fil", false)
        idle(until = { activity.screenView().withText("Filip") != null })
        activity.screenView().withText("Filip")!!.row().described(activity.getString(R.string.user_action_invite)).performClick()
        // The invitation is written by the server asynchronously, so the test waits for the u1 to
        // u4 record.
        idle(until = { store.invitations.any { it.from == "u1" && it.to == "u4" } })
        assertTrue(store.invitations.any { it.from == "u1" && it.to == "u4" })
        idle()
        assertNotNull(activity.screenView().withText("Filip")!!.row().withText(activity.getString(R.string.user_status_i_invited)))
        // A query that matches no one leaves only the search placeholder.
        search.setQuery("xyz", false); idle()
        network.server.shutdown()
        assertNull(activity.screenView().withText("Filip"))
        assertNotNull(activity.screenView().withText(activity.getString(R.string.search_users_placeholder_info)))
    }

    @Test
    fun `invitations are accepted and declined, Facebook friends invited and the invite button shares the store link`() {
        val network = signIn(StubServer().start())
        val store = network.server.store
        // Adds one more incoming invitation, from u6 to u1, so the screen has a row to decline.
        store.invitations += Invitation("inv-emil", "u6", "u1", store.now())
        // Anna as if signed in through Facebook: her Facebook friends are the stand-in's other Facebook users.
        store.users.getValue("u1").fbId = "fb-anna"
        // The account's type is marked as the provider sign-in, so the screen also offers that
        // provider's friends to invite.
        AccountManager.get(network.context).run { setUserData(accounts.single(), "account_type", "FB") }
        val activity = launchMain()
        activity.openTab(R.id.friendsFragment)
        activity.findViewById<android.view.View>(R.id.actionInvitations).performClick()
        idle(until = { activity.screenView().withText("Filip") != null })
        assertNotNull(activity.screenView().withText(activity.getString(R.string.invitations_pending_header)))
        activity.screenView().withText("Celina")!!.row().described(activity.getString(R.string.user_action_accept)).performClick()
        activity.screenView().withText("Emil")!!.row().described(activity.getString(R.string.user_action_decline)).performClick()
        activity.screenView().withText("Filip")!!.row().described(activity.getString(R.string.user_action_invite)).performClick()
        // Accepting and declining remove those invitations. Only the new one, from u1 to u4,
        // remains.
        idle(until = { store.invitations.size == 1 && store.invitations[0].to == "u4" })
        // Accepting adds u3 to u1's friends next to u2.
        assertEquals(setOf("u2", "u3"), store.users.getValue("u1").friends)
        assertEquals("u1", store.invitations.single().from)
        assertNull(activity.screenView().withText("Emil"))
        // The invite button opens a chooser, and its EXTRA_INTENT holds the share text checked
        // below.
        activity.screenView().described(activity.getString(R.string.invitations_invite)).performClick(); idle()
        network.server.shutdown()
        val chooser = shadowOf(activity).nextStartedActivity
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com/store/apps/details?id="))
    }

    @Test
    @Config(qualifiers = "w320dp-h470dp")
    fun `the friends list pages in the next friends at its end`() {
        val network = signIn(StubServer().start())
        val store = network.server.store
        // Each of the 25 new users lists u1 as a friend.
        repeat(25) { store.addUser(null, null, "Friend $it").friends += "u1" }
        // friends is a set, so adding the reverse links gives u1 the 25 new friends plus u2, 26 in
        // all, with no duplicates.
        store.users.getValue("u1").friends += store.users.values.filter { "u1" in it.friends }.map { it.id }
        val activity = launchMain()
        activity.openTab(R.id.friendsFragment)
        val friends = (activity.screen() as FriendsFragment).friendsAdapter.friendsAdapter
        // The first page holds 20 of the 26 friends.
        assertEquals(20, friends.adapterItemCount)
        // Scrolling far past the end reaches the list's end and loads the next page.
        activity.screenView().views().filterIsInstance<RecyclerView>().first().scrollBy(0, 10_000)
        idle(until = { friends.adapterItemCount == 26 })
        network.server.shutdown()
        assertEquals(26, friends.adapterItemCount)
    }
}
