/*
 * Robolectric tests of the notifications tab. Rows come from the local notification database
 * reached through messagingService's saveNotification store, and the tests insert them directly
 * before launching. The list shows the newest first. A tap marks the notification clicked and
 * read, then follows its link either to game setup or to a user's profile. The second test inserts
 * 30 rows and checks that rows scrolled into view are bound to their own items.
 */
package co.braterix.presentation.main.home.notifications

import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import co.braterix.R
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.game.init.GameInitFragment
import co.braterix.presentation.main.home.profile.other.OtherProfileFragment
import co.braterix.presentation.main.idle
import co.braterix.presentation.main.launchMain
import co.braterix.presentation.main.screen
import co.braterix.presentation.main.scrollToEnd
import co.braterix.presentation.main.signIn
import co.braterix.push.domain.model.QHNotification
import co.braterix.push.notification.NotificationType
import co.braterix.push.service.messagingService
import co.braterix.push.service.stored
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NotificationsFragmentTest {
    /**
     * Each test instance gets its own service and store, and both tests insert through them.
     */
    private val service = messagingService()
    private val store = service.saveNotification

    /**
     * The list is taken as the second child of the fragment's root, so it depends on that layout's
     * order.
     */
    private fun MainActivity.list() = (screen()!!.requireView() as ViewGroup).getChildAt(1) as RecyclerView

    /**
     * Only laid-out rows are read, so this gives the titles currently on screen, not every adapter
     * item.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.notificationTitle).text.toString() }

    @Test
    fun `the tab lists the stored pushes newest first and a tap marks one clicked and opens its game or user`() {
        val network = signIn(StubServer().start())
        val now = System.currentTimeMillis()
        runBlocking {
            // This notification is one hour older than the challenge inserted next, so it is
            // listed second.
            store.notificationDao.insert(store.mapper.mapDomainToEntity(QHNotification(1, now - 3_600_000, "Accepted", "", "", "exampleapp://app.example/u3/invitation_accepted", type = NotificationType.INVITATION_ACCEPTED)))
            store.notificationDao.insert(store.mapper.mapDomainToEntity(QHNotification(2, now, "Challenge", "", "", "exampleapp://app.example/g42/challenge", type = NotificationType.CHALLENGE)))
        }
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.notificationsFragment
        idle(until = { activity.screen() is NotificationsFragment && activity.list().childCount == 2 })
        assertEquals(listOf("Challenge", "Accepted"), activity.list().titles())

        // Row 0 is the newer challenge. Its link's path segment g42 becomes the invitationGameId
        // argument.
        activity.list().getChildAt(0).performClick()
        idle(until = { activity.screen() is GameInitFragment })
        assertTrue("${activity.screen()}", activity.screen() is GameInitFragment)
        assertEquals("g42", activity.screen()!!.requireArguments().getString("invitationGameId"))
        // Only the tapped notification becomes clicked and read, and the other stays neither.
        assertEquals(listOf(true to true, false to false), service.stored().map { it.isClicked to it.isRead })

        // Popping back reloads the tab, so the test waits for both rows again.
        activity.findNavController(R.id.navFragment).popBackStack()
        idle(until = { activity.screen() is NotificationsFragment && activity.list().childCount == 2 })
        // Row 1 is the accepted invitation, whose link leads to user u3's profile.
        activity.list().getChildAt(1).performClick()
        idle(until = { activity.screen() is OtherProfileFragment })
        network.server.shutdown()
        assertEquals("u3", activity.screen()!!.requireArguments().getString("userId"))
    }

    @Test
    fun `rows scrolled into view show their own notifications`() {
        val network = signIn(StubServer().start())
        val now = System.currentTimeMillis()
        runBlocking {
            // Notification id is id minutes old, so N101 is the newest and N130 the oldest, and
            // the list runs from N101 to N130.
            for (id in 101..130) store.notificationDao.insert(store.mapper.mapDomainToEntity(QHNotification(id, now - id * 60_000L, "N$id", "", "", "exampleapp://app.example/g$id/challenge", type = NotificationType.CHALLENGE)))
        }
        val activity = launchMain()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.notificationsFragment
        idle(until = { activity.screen() is NotificationsFragment && activity.list().childCount > 0 })
        activity.list().scrollToEnd()
        idle()
        network.server.shutdown()
        val titles = activity.list().titles()
        // At the end the visible rows are the last ones. With five rows visible that is 126..130,
        // shown as N126 to N130.
        assertEquals((131 - titles.size..130).map { "N$it" }, titles)
    }
}
