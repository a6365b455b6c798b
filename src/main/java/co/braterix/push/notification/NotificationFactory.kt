/*
 * Builds the two pieces a notification needs: an intent that opens the app's launcher activity,
 * optionally carrying a URI and an id extra, and a builder preset with channel, colour, small
 * icon, auto-cancel and group.
 */
package co.braterix.push.notification

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import co.braterix.R

import deeplink.ResourceProvider

class NotificationFactory(val context: Context, val resources: ResourceProvider) {

    val notificationManager: NotificationManagerCompat by lazy {
        NotificationManagerCompat.from(context)
    }

    fun createLaunchIntent(uri: Uri?, notificationId: Int?): Intent? {
        // Null when the package has no launcher activity; the steps below then do nothing and null
        // is returned.
        val launchIntent = context.packageManager.getLaunchIntentForPackage(context.packageName)
        // Assigning replaces all flags the intent already had.
        launchIntent?.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        launchIntent?.data = uri
        notificationId?.let { launchIntent?.putExtra("notification_data", it) }
        return launchIntent
    }

    fun createNotificationBuilder(timeStamp: Long): NotificationCompat.Builder {
        return NotificationCompat.Builder(context, "braterix_channel")
            .setWhen(timeStamp)
            .setShowWhen(true)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setColor(ContextCompat.getColor(resources.context, R.color.colorPrimary))
            .setSmallIcon(R.drawable.ic_stat_notify_quiz)
            .setAutoCancel(true)
            .setGroup("notification_group")
    }
}
