/*
 * Inputs for NotificationItemsProvider.create: raw notifications, plus the callback wrapped in
 * ClickNotification.
 */
package app.navigation

import app.notification.NotificationDeepLink
import co.braterix.push.domain.model.QHNotification

data class NotificationsParams(
    val notifications: List<QHNotification>,
    val onNotificationClicked: (NotificationDeepLink) -> Unit
) {
    /**
     * Replaces the generated text with a Params prefix.
     */
    override fun toString(): String {
        return "Params(notifications=$notifications, onNotificationClicked=$onNotificationClicked)"
    }
}
