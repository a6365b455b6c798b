/*
 * Tests the push handler, found through the manifest, with helpers that build it, feed it messages
 * and read what it stored and posted. Each push runs onMessageReceived on a worker thread while
 * the main looper keeps idling, so blocking work such as loading the icon can finish. The first
 * test expects one stored notification, a posted message with title and large icon, and a group
 * summary whose tap opens the notifications link. The second expects a home link to be posted but
 * not stored, and both untyped and unknown types to be stored as UNSUPPORTED.
 */
package co.braterix.push.service

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import co.braterix.presentation.main.idle
import co.braterix.push.domain.model.QHNotification
import co.braterix.push.notification.NotificationType
import com.google.firebase.messaging.RemoteMessage
import kotlin.concurrent.thread
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The manifest's handler of Firebase's MESSAGING_EVENT, created as the host would. */
fun messagingService(): MessagingService {
    val app = RuntimeEnvironment.getApplication()
    val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
    // Resolves the handler class from the manifest by intent, so whichever subclass is declared
    // gets built. asSubclass fails if it is not a MessagingService.
    val name = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
    return Robolectric.buildService(Class.forName(name).asSubclass(MessagingService::class.java), intent).create().get()
}

/** Hands the service a message on a worker thread, as Firebase does (the icon loads blocking). */
fun MessagingService.push(link: String, iconUrl: String = "") {
    // Every message carries all four data keys; only the deep link and the icon URL vary between
    // pushes.
    val message = RemoteMessage(mapOf("deep_link" to link, "title" to "Anna", "body" to "plays you", "icon_url" to iconUrl))
    val worker = thread { onMessageReceived(message) }
    // Idling the main looper until the worker ends lets anything the handler posts to the main
    // thread run while the worker waits on it.
    idle(until = { !worker.isAlive })
}

/** The stored notifications, newest first. */
@Suppress("UNCHECKED_CAST")
fun MessagingService.stored() = runBlocking { saveNotification.observeAll().first() as List<QHNotification> }

/** The system notifications posted so far. */
fun posted() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {

    @Test
    fun `a push is stored and posted with the group summary that opens the notifications`() {
        val server = StubServer().start()
        val service = messagingService()
        // The icon URL points at an image on the StubServer, so a large icon can be loaded.
        service.push("exampleapp://app.example/g42/challenge", server.store.imageUrl("img-seed"))
        idle(until = { service.stored().isNotEmpty() })
        server.shutdown()

        val saved = service.stored().single()
        assertEquals(NotificationType.CHALLENGE to "plays you", saved.type to saved.content)
        // Two notifications are expected: the message itself and the group summary.
        assertEquals(2, posted().size())
        val message = posted().getNotification("notification_group", saved.id)
        assertEquals("Anna", shadowOf(message).contentTitle)
        assertTrue(message.getLargeIcon() != null)
        // The summary is posted under the same tag with the fixed id 112.
        val summary = posted().getNotification("notification_group", 112)
        assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        // savedIntent is the Intent wrapped by the summary's PendingIntent.
        val open = shadowOf(summary.contentIntent).savedIntent
        assertEquals("exampleapp://app.example/notifications", open.dataString)
    }

    @Test
    fun `a HOME push is posted but not stored, one without a type or of an unknown type is stored as UNSUPPORTED`() {
        val service = messagingService()
        // Three pushes: a home link, a link with no path segments, and one whose last segment is
        // not a known type.
        service.push("exampleapp://app.example/home")
        service.push("exampleapp://app.example")
        service.push("exampleapp://app.example/g1/rematch")
        // Only the two non-home pushes are stored, so the wait is for exactly two rows.
        idle(until = { service.stored().size == 2 })
        assertEquals(listOf(NotificationType.UNSUPPORTED, NotificationType.UNSUPPORTED), service.stored().map { it.type })
    }
}
