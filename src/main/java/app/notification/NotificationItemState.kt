/*
 * Holds everything one notification row displays, with colors already resolved to ARGB ints.
 */
package app.notification

import co.braterix.push.notification.NotificationType

data class NotificationItemState(
  val identifier: Int,
  val title: String,
  val content: String,
  val imageUrl: String,
  val received: String,
  val avatarAlpha: Float,
  val deepLink: String,
  val type: NotificationType,
  val contentTextColor: Int,
  val receivedTextColor: Int,
  val background: Int
)
