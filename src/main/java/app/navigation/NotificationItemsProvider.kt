/*
 * Turns notifications and a click callback into the notifications screen state. itemFactory makes
 * one row per notification. One placeholder row is built on every call.
 */
package app.navigation

import androidx.core.content.ContextCompat
import app.notification.NotificationItem
import app.notification.NotificationItemStateFactory
import co.braterix.R
import co.braterix.presentation.main.home.notifications.item.ClickNotification
import placeholder.PlaceholderItem
import placeholder.PlaceholderState

/**
 * Builds the notifications screen state: the notification rows, or the placeholder when there
 * are none.
 */
class NotificationItemsProvider(
    val itemFactory: NotificationItemStateFactory,
    val resources: ResourceHolder
) {
    fun create(params: NotificationsParams): NotificationsState {
        val placeholder = PlaceholderItem(
            PlaceholderState(
                icon = ContextCompat.getDrawable(resources.context, R.drawable.ic_notifications),
                info = resources.context.getString(R.string.notifications_placeholder_info),
                buttonText = "",
                buttonVisible = false
            )
        )
        // Both lists are filled on every call, and showPlaceholder alone tells which one the
        // screen shows. For example, an empty notification list gives no rows and showPlaceholder
        // true.
        return NotificationsState(
            placeholderItem = listOf(placeholder),
            showPlaceholder = params.notifications.isEmpty(),
            notificationItems = params.notifications.map { NotificationItem(itemFactory.toItemState(it)) },
            notificationHook = ClickNotification(params.onNotificationClicked)
        )
    }
}
