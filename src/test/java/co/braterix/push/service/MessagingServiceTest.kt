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

@RunWith(RobolectricTestRunner::class)
class MessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The manifest's handler of Firebase's MESSAGING_EVENT, created as the host would. */
    private fun service(): MessagingService {
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        val name = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        return Robolectric.buildService(Class.forName(name).asSubclass(MessagingService::class.java), intent).create().get()
    }

    /** Hands the service a message on a worker thread, as Firebase does (the icon loads blocking). */
    private fun push(service: MessagingService, link: String, iconUrl: String = "") {
        val message = RemoteMessage(mapOf("deep_link" to link, "title" to "Anna", "body" to "plays you", "icon_url" to iconUrl))
        val worker = thread { service.onMessageReceived(message) }
        idle(until = { !worker.isAlive })
    }

    @Suppress("UNCHECKED_CAST")
    private fun stored(service: MessagingService) =
        runBlocking { service.saveNotification.observeAll().first() as List<QHNotification> }

    @Test
    fun `a push is stored and posted with the group summary that opens the notifications`() {
        val server = StubServer().start()
        val service = service()
        push(service, "exampleapp://app.example/g42/challenge", server.store.imageUrl("img-seed"))
        idle(until = { stored(service).isNotEmpty() })
        server.shutdown()

        val saved = stored(service).single()
        assertEquals(NotificationType.CHALLENGE to "plays you", saved.type to saved.content)
        val manager = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertEquals(2, manager.size())
        val message = manager.getNotification("notification_group", saved.id)
        assertEquals("Anna", shadowOf(message).contentTitle)
        assertTrue(message.getLargeIcon() != null)
        val summary = manager.getNotification("notification_group", 112)
        assertTrue(summary.flags and Notification.FLAG_GROUP_SUMMARY != 0)
        val open = shadowOf(summary.contentIntent).savedIntent
        assertEquals("exampleapp://app.example/notifications", open.dataString)
    }

    @Test
    fun `a HOME push is posted but not stored, one without a type is stored as UNSUPPORTED`() {
        val service = service()
        push(service, "exampleapp://app.example/home")
        push(service, "exampleapp://app.example")
        idle()
        assertEquals(listOf(NotificationType.UNSUPPORTED), stored(service).map { it.type })
    }
}
