package co.braterix.push.service

import android.app.PendingIntent
import android.graphics.Bitmap
import android.net.Uri

import androidx.core.app.NotificationCompat

import app.di.DataProvider

import co.braterix.R
import co.braterix.push.domain.model.QHNotification
import co.braterix.push.notification.NotificationFactory
import co.braterix.push.notification.NotificationType

import coil.ImageLoader
import coil.executeBlocking
import coil.request.ImageRequest

import com.google.firebase.messaging.RemoteMessage

import deeplink.BitmapTarget
import deeplink.DeepLinkResolver

import dispatchers.DispatcherProvider

import javax.inject.Inject

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import logging.Log2

import messaging.BaseMessagingService

class MessagingService : BaseMessagingService() {

    @Inject lateinit var saveNotification: DataProvider

    @Inject lateinit var factory: NotificationFactory

    @Inject lateinit var data: DeepLinkResolver

    @Inject lateinit var dispatcher: DispatcherProvider

    /**
     * Built lazily so the injected dispatcher is read after injection, not at construction.
     */
    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(dispatcher.io + SupervisorJob()) }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any database insert still running when the service is destroyed.
        coroutineScope.cancel()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log2.log("Received new Firebase token")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // Messages with no data payload are ignored here.
        if (message.data.isNotEmpty()) {

            /**
             * Android:
             *
             * From the Firebase docs, this will be called when the app receives a push notification in the foreground, or if
             * it receives a push notification with both a “data” payload and a “notification” payload while in the background.
             * In the last case, the “notification” payload will be delivered to the device's system tray.
             */
            val deepLinkPath = message.data["deep_link"]

            // Without a deep_link a message is neither stored nor shown. The id below is the
            // construction time divided by 1000 and cut to Int, so 1,700,000,123,456 gives
            // 1,700,000,123. Values in the same thousand share an id, so a later notification
            // replaces the earlier one and updates its PendingIntent.
            if (deepLinkPath.isNullOrEmpty().not()) {

                /**
                 * We use the construction time as a unique ID
                 */

                val constructionTime = System.currentTimeMillis()

                /**
                 * After that, we have to create a QHNotification from incoming notification data.
                 * Unless the notification's type is HOME, we persist the notification
                 */
                val qhNotification = QHNotification(
                    id = (constructionTime / 1000).toInt(),
                    timeStamp = constructionTime,
                    title = message.data["title"].orEmpty(),
                    content = message.data["body"].orEmpty(),
                    imageUrl = message.data["icon_url"].orEmpty(),
                    deepLink = Uri.parse(deepLinkPath).toString(),
                    // A type this app does not know is kept as UNSUPPORTED.
                    type = runCatching {
                        DeepLinkResolver.typeFromSegments(segments = Uri.parse(deepLinkPath).pathSegments)
                    }.getOrDefault(NotificationType.UNSUPPORTED)
                )

                // The insert is not awaited, so the notification is posted whether or not it has
                // completed.
                coroutineScope.launch(dispatcher.io) {

                    if (qhNotification.type != NotificationType.HOME) {
                        val entity = saveNotification.mapper.mapDomainToEntity(qhNotification)
                        saveNotification.notificationDao.insert(entity)
                    }

                }

                /**
                 * We want to notify the user about new notification that arrived.
                 */
                with(factory) {
                    val notificationManager = notificationManager

                    // Loads the large icon synchronously before the notification is built.
                    val largeIcon = Ref.ObjectRef<Bitmap?>()
                    val imageLoader = ImageLoader.Builder(context).build()
                    val request = ImageRequest.Builder(context)
                        .data(qhNotification.imageUrl)
                        .target(BitmapTarget(largeIcon))
                        .build()
                    // This blocks the current thread until the load ends. largeIcon is set only
                    // through BitmapTarget; if it stays null, no large icon is shown.
                    imageLoader.executeBlocking(request)

                    /**
                     * This will notify the user.
                     */
                    val notification = createNotificationBuilder(qhNotification.timeStamp)
                        .setContentIntent(
                            PendingIntent.getActivity(context, qhNotification.id,
                                createLaunchIntent(
                                    uri = Uri.parse(qhNotification.deepLink),
                                    notificationId = qhNotification.id
                                ),
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                        )
                        .setContentTitle(qhNotification.title)
                        .setContentText(qhNotification.content)
                        .setStyle(
                            NotificationCompat.BigTextStyle()
                                .setBigContentTitle(qhNotification.title)
                                .bigText(qhNotification.content)
                        )
                        .setLargeIcon(largeIcon.element)
                        .build()

                    /**
                     * We have to notify the manager to show the notification immediately.
                     */
                    notificationManager.notify("notification_group",
                            qhNotification.id, notification)

                    /**
                     * Afterwards, let's make a summary of the notifications
                     */
                    val summary = createNotificationBuilder(qhNotification.timeStamp)
                        .setContentIntent(PendingIntent.getActivity(context, 113,
                            createLaunchIntent(uri = Uri.parse("exampleapp://app.example/notifications"), notificationId = null),
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))
                        .setContentTitle(resources.context.getString(R.string.notification_summary_title))
                        .setGroupSummary(true)
                        .setAutoCancel(true)
                        .build()

                    // The fixed id 112 under the same tag makes each message replace the one
                    // summary rather than add another. Its PendingIntent uses request code 113 and
                    // opens the notifications list.
                    notificationManager.notify("notification_group", 112,
                            summary)
                }
            }
        }
    }

}
