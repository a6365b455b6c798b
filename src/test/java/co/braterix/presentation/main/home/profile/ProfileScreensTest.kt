/*
 * Robolectric tests of the signed-in user's profile, another user's profile, challenging that
 * user, reporting a user and the category rankings with their paging. Helpers open the profile's
 * "more" popup by option text, open a friend's profile from the friends tab, and fetch the shared
 * intent. sharedIntent first skips the other intents started earlier. Screens are reached by
 * tapping shown texts and checked by fragment type, and store contents are read after shutdown.
 */
package co.braterix.presentation.main.home.profile

import android.content.Intent
import android.view.View
import co.braterix.R
import co.braterix.presentation.main.*
import co.braterix.presentation.main.game.init.GameInitFragment
import co.braterix.presentation.main.game.mode.GameMode
import co.braterix.presentation.main.home.categories.GameCategoriesFragment
import co.braterix.presentation.main.home.categories.RanksCategoriesFragment
import co.braterix.presentation.main.home.friends.my.MyFriendsFragment
import co.braterix.presentation.main.home.profile.about.AboutFragment
import co.braterix.presentation.main.home.profile.edit.EditProfileFragment
import co.braterix.presentation.main.home.profile.other.OtherProfileFragment
import co.braterix.presentation.main.home.profile.report.ReportUserDialogFragment
import co.braterix.presentation.main.home.profile.settings.SettingsFragment
import co.braterix.presentation.main.home.profile.vouchers.VouchersFragment
import co.braterix.presentation.main.ranks.RankingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** A tall screen, so that the lists lay out all their rows. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1400dp")
class ProfileScreensTest {

    /** The intent shared through the chooser (the start's notification permission request comes first). */
    private fun MainActivity.sharedIntent(): Intent =
        generateSequence { shadowOf(this).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
            .getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!

    /**
     * The current screen must be a ProfileFragment, or the cast throws. The popup entry is found
     * by its text, not by its position.
     */
    private fun MainActivity.option(text: Int) {
        (screen() as ProfileFragment).binding.moreButton.performClick(); idle()
        (screen() as ProfileFragment).popupWindow.popupWindow!!.contentView.withText(getString(text))!!.performClick()
        idle()
    }

    /** Anna's friend Bartek's profile, from the friends tab. */
    private fun MainActivity.openBartek() {
        // Opens the profile of u2, a friend of the signed-in user.
        openTab(R.id.friendsFragment)
        screenView().withText("Bartek")!!.row().performClick()
        // The test also waits for the Play button, so the profile data has loaded before anything
        // is tapped.
        idle(until = { screen() is OtherProfileFragment && screenView().withText(getString(R.string.profile_play)) != null })
    }

    @Test
    fun `my profile shows the stand-in's data, shares its screenshot and leads to friends and the options, contact even with no e-mail app`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openTab(R.id.profileFragment)
        val view = activity.screenView()
        val counts = view.findViewById<View>(R.id.profileHeaderCounts)
        idle(until = { counts.withText("3") != null }) // games: 2 won, 1 lost
        assertNotNull(view.withText("Anna"))
        assertNotNull(counts.withText("3"))
        assertNotNull(view.withText("Geography"))
        // Share sends the profile as a stream through a chooser. sharedIntent skips the earlier
        // permission request intent.
        view.withText(activity.getString(R.string.profile_share))!!.performClick()
        idle()
        val share = activity.sharedIntent()
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
        shadowOf(activity.application).checkActivities(true) // no e-mail app here: "Contact us" opens nothing, and the options go on working
        activity.option(R.string.profile_option_contact)
        // Each option opens its screen, and back returns to the profile so the popup can be used
        // again.
        for ((option, screen) in listOf(R.string.profile_option_settings to SettingsFragment::class,
            R.string.profile_option_edit_profile to EditProfileFragment::class,
            R.string.profile_option_vouchers to VouchersFragment::class, R.string.profile_option_about to AboutFragment::class)) {
            activity.option(option)
            assertTrue("${activity.screen()}", screen.isInstance(activity.screen()))
            activity.back()
        }
        // The friends button leads to the signed-in user's own friends list.
        activity.screenView().withText(activity.getString(R.string.profile_friends_button))!!.performClick(); idle()
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is MyFriendsFragment)
    }

    @Test
    fun `another user's profile shows their stats and leads to play, their rankings and the report`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openBartek()
        assertNotNull(activity.screenView().withText("History"))
        val counts = activity.screenView().findViewById<View>(R.id.profileHeaderCounts)
        // The friend's game count loads asynchronously and reads 7.
        idle(until = { counts.withText("7") != null })
        assertNotNull(counts.withText("7"))
        // Play on another user's profile first opens a category picker.
        activity.screenView().withText(activity.getString(R.string.profile_play))!!.performClick(); idle()
        assertTrue("${activity.screen()}", activity.screen() is GameCategoriesFragment)
        activity.back()
        activity.screenView().withText(activity.getString(R.string.profile_all_rankings))!!.performClick(); idle()
        assertTrue("${activity.screen()}", activity.screen() is RanksCategoriesFragment)
        activity.back()
        // Reporting opens a dialog fragment instead of a new screen.
        activity.option(R.string.profile_option_report_user)
        network.server.shutdown()
        assertTrue(activity.dialog() is ReportUserDialogFragment)
    }

    @Test
    fun `a category picked from another user's Play starts the challenge of that user in it`() {
        val network = signIn(StubServer().start())
        // The user id is looked up by name, because the store assigns the ids.
        val bartek = network.server.store.users.values.first { it.name == "Bartek" }.id
        val activity = launchMain()
        activity.openBartek()
        activity.screenView().withText(activity.getString(R.string.profile_play))!!.performClick(); idle()
        // Picking a category starts game setup as an invitation to this user in that category.
        activity.screenView().withText("History")!!.row().performClick()
        idle(until = { activity.screen() is GameInitFragment })
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is GameInitFragment)
        val arguments = activity.screen()!!.requireArguments()
        assertEquals(GameMode.FRIEND_I_INVITE, arguments.getSerializable("gameMode", GameMode::class.java))
        assertEquals(listOf("history", bartek), listOf(arguments.getString("categoryId"), arguments.getString("opponentId")))
    }

    @Test
    fun `a report with its reason reaches the stand-in`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openBartek()
        activity.option(R.string.profile_option_report_user)
        val dialog = activity.dialog()!!.requireDialog().window!!.decorView
        // The reason goes into the dialog's first text field.
        dialog.views().filterIsInstance<android.widget.EditText>().first().setText("Rude name")
        dialog.withText(activity.getString(R.string.report_user_send))!!.performClick()
        idle(until = { network.server.store.userReports.isNotEmpty() })
        network.server.shutdown()
        // The report is stored as reporter, reported user and reason.
        assertEquals(listOf(Triple("u1", "u2", "Rude name")), network.server.store.userReports)
    }

    @Test
    fun `the rankings of a category show my position, share and lead to a user's profile`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        activity.openTab(R.id.profileFragment)
        activity.screenView().withText(activity.getString(R.string.profile_all_rankings))!!.performClick(); idle()
        activity.screenView().withText("Geography")!!.row().performClick()
        // The ranking rows load asynchronously, so the test waits for another user's row.
        idle(until = { activity.screen() is RankingsFragment && activity.screenView().withText("Bartek") != null })
        val header = activity.findViewById<View>(R.id.rankHeaderView)
        // The header shows position 1 with 120 points for the signed-in user.
        assertNotNull(header.withText("1"))
        assertNotNull(header.withText("120"))
        header.withText(activity.getString(R.string.rank_share))!!.performClick()
        idle()
        assertNotNull(activity.sharedIntent().getParcelableExtra(Intent.EXTRA_STREAM, android.net.Uri::class.java))
        activity.screenView().withText("Bartek")!!.row().performClick(); idle()
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is OtherProfileFragment)
    }

    @Test
    @Config(qualifiers = "w360dp-h1100dp") // the profile fits, a page of ranks doesn't
    fun `a category's ranking pages in the next positions at its end`() {
        val network = signIn(StubServer().start())
        val store = network.server.store
        // Adds 25 players with 10 to 34 history points each.
        repeat(25) { store.addUser(null, null, "Player $it").stat("history").points = 10 + it }
        val activity = launchMain()
        activity.openTab(R.id.profileFragment)
        activity.screenView().withText(activity.getString(R.string.profile_all_rankings))!!.performClick(); idle()
        activity.screenView().withText("History")!!.row().performClick()
        idle(until = { activity.screen() is RankingsFragment })
        val ranks = (activity.screen() as RankingsFragment).ranksAdapter.rankingItemsAdapter
        // The first page holds 20 of the positions.
        idle(until = { ranks.adapterItemCount == 20 })
        assertEquals(20, ranks.adapterItemCount)
        // Scrolling far past the end loads the next page.
        activity.screenView().views().filterIsInstance<androidx.recyclerview.widget.RecyclerView>().first().scrollBy(0, 10_000)
        idle(until = { ranks.adapterItemCount == 27 }) // Bartek, Filip and the 25 players
        network.server.shutdown()
        assertEquals(27, ranks.adapterItemCount)
    }
}
