/*
 * Output of NotificationItemsProvider.create: FastAdapter item lists, the placeholder flag and the
 * click hook.
 */
package app.navigation

import co.braterix.presentation.main.home.notifications.item.ClickNotification
import com.mikepenz.fastadapter.IItem

data class NotificationsState(
    val placeholderItem: List<IItem<*>>,
    val showPlaceholder: Boolean,
    val notificationItems: List<IItem<*>>,
    val notificationHook: ClickNotification
)
