/*
 * Turns a domain notification into the display state for one row. Text fields are copied through,
 * the receive time becomes a localized label, and the alpha and colors are fixed values.
 */
package app.notification

import android.text.format.DateUtils
import androidx.core.content.ContextCompat
import co.braterix.R
import co.braterix.push.domain.model.QHNotification
import app.navigation.ResourceHolder

class NotificationItemStateFactory(val resources: ResourceHolder) {

  fun toItemState(notification: QHNotification): NotificationItemState {
    val identifier = notification.id
    val title = notification.title
    val content = notification.content
    val imageUrl = notification.imageUrl
    val deepLink = notification.deepLink
    val type = notification.type

    // If 60,000 ms or less have passed, the label reads "just now". A timestamp in the future
    // gives a negative elapsed time, which also counts as just now.
    val receivedNow = (System.currentTimeMillis() - notification.timeStamp) <= DateUtils.MINUTE_IN_MILLIS
    val received = if (receivedNow) {
      resources.context.getString(R.string.notification_received_just_now)
    } else {
      // Otherwise the label is a relative span rounded to minutes. For example, a timestamp 5
      // minutes old gives a label like "5 minutes ago".
      DateUtils.getRelativeTimeSpanString(
        notification.timeStamp,
        System.currentTimeMillis(),
        DateUtils.MINUTE_IN_MILLIS
      ).toString()
    }

    val avatarAlpha = 1f
    val contentTextColor = ContextCompat.getColor(resources.context, R.color.white)
    val receivedTextColor = ContextCompat.getColor(resources.context, R.color.silverSand)
    val background = ContextCompat.getColor(resources.context, R.color.transparent)

    val itemState = NotificationItemState(
      identifier, title, content, imageUrl, received, avatarAlpha,
      deepLink, type, contentTextColor, receivedTextColor, background
    )
    return itemState
  }
}
