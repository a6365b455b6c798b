/*
 * Pairs a notification id and type with the deep link string it opens.
 */
package app.notification

import co.braterix.push.notification.NotificationType

data class NotificationDeepLink(val id: Int, val type: NotificationType, val deepLink: String)
