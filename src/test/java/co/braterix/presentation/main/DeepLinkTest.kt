/*
 * Signs a seeded user in on a new StubServer and checks where links lead inside MainActivity. The
 * links come from notifications' content intents, either delivered to the running activity or used
 * for a cold start, and from view intents sent through onNewIntent. Pushes go through the
 * messaging service helpers, which store each notification and post it; the tests then read the
 * posted notification back by its tag and id. Each test shuts its server down before it asserts.
 */
package co.braterix.presentation.main

import android.content.Intent
import android.net.Uri
import co.braterix.presentation.main.game.finish.GameFinishedFragment
import co.braterix.presentation.main.game.init.GameInitFragment
import co.braterix.presentation.main.home.notifications.NotificationsFragment
import co.braterix.presentation.main.home.profile.invitations.InvitationsFragment
import co.braterix.presentation.main.home.profile.other.OtherProfileFragment
import co.braterix.push.service.messagingService
import co.braterix.push.service.posted
import co.braterix.push.service.push
import co.braterix.push.service.stored
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {

    /** Delivers [intent] to the running activity, as the system does to a singleTask activity. */
    private fun MainActivity.deliver(intent: Intent) =
        ReflectionHelpers.callInstanceMethod<Unit>(this, "onNewIntent", ClassParameter.from(Intent::class.java, intent))

    private fun MainActivity.open(link: String) = deliver(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    /** Starts the app with a notification's intent: the nav controller finds the link in a new task's intent and starts the task afresh. */
    private fun coldStart(intent: Intent): MainActivity {
        // In the first launch the nav controller finds the link and starts a new activity for the
        // task instead of showing the target screen itself.
        val first = launchMain(intent)
        // Waits until the first activity has queued that follow-up start.
        idle(until = { shadowOf(first).peekNextStartedActivity() != null })
        // The second launch uses the exact intent the first activity started, which is where the
        // target screen appears.
        return launchMain(shadowOf(first).nextStartedActivity)
    }

    @Test
    fun `a tapped push opens its game invitation in the running app and marks it clicked`() {
        val network = signIn(StubServer().start())
        val service = messagingService()
        service.push("exampleapp://app.example/g42/challenge")
        // single() fails unless the push stored exactly one notification.
        val id = service.stored().single().id
        val activity = launchMain()
        // contentIntent is a PendingIntent; savedIntent is the Intent it wraps, and that is what
        // gets delivered.
        activity.deliver(shadowOf(posted().getNotification("notification_group", id).contentIntent).savedIntent)
        // The wait covers both the screen and the stored flag, since either one may be set after
        // the other.
        idle(until = { activity.screen() is GameInitFragment && service.stored().single().isClicked })
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is GameInitFragment)
        assertEquals("g42", activity.screen()!!.requireArguments().getString("invitationGameId"))
        assertTrue(service.stored().single().isClicked)
    }

    @Test
    fun `a tapped push starts the app from cold on its game invitation`() {
        val network = signIn(StubServer().start())
        val service = messagingService()
        service.push("exampleapp://app.example/g42/challenge")
        val tapped = shadowOf(posted().getNotification("notification_group", service.stored().single().id).contentIntent).savedIntent
        val activity = coldStart(tapped)
        idle(until = { activity.screen() is GameInitFragment })
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is GameInitFragment)
        assertEquals("g42", activity.screen()!!.requireArguments().getString("invitationGameId"))
    }

    @Test
    fun `links reaching the running activity open the screen of their type`() {
        val network = signIn(StubServer().start())
        val activity = launchMain()
        val links = mapOf(
            "exampleapp://app.example/u3/invitation_accepted" to OtherProfileFragment::class.java,
            "exampleapp://app.example/invitations" to InvitationsFragment::class.java,
            "exampleapp://app.example/g7/game_summary" to GameFinishedFragment::class.java,
        )
        // Links are opened one at a time in map order, each waiting for its own screen type. The
        // class actually reached is recorded, so a mismatch shows the whole sequence.
        val reached = links.map { (link, screen) ->
            activity.open(link)
            idle(until = { screen.isInstance(activity.screen()) })
            activity.screen()?.javaClass
        }
        network.server.shutdown()
        assertEquals(links.values.toList(), reached)
    }

    @Test
    fun `the group summary starts the app on the notifications tab`() {
        val network = signIn(StubServer().start())
        val service = messagingService()
        service.push("exampleapp://app.example/invitations")
        // The group summary is looked up under the same tag as the pushed notification, with the
        // fixed id 112.
        val summary = shadowOf(posted().getNotification("notification_group", 112).contentIntent).savedIntent
        val activity = coldStart(summary)
        idle(until = { activity.screen() is NotificationsFragment })
        network.server.shutdown()
        assertTrue("${activity.screen()}", activity.screen() is NotificationsFragment)
    }
}
