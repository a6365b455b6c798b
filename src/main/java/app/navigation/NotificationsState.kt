package app.navigation

import co.braterix.presentation.main.home.notifications.item.NotificationClickHook

/**
 * Nothing here ties showPlaceholder to either list being empty.
 */
data class NotificationsState(
    val placeholderItem: List<Any>,
    val showPlaceholder: Boolean,
    val notificationItems: List<Any>,
    val notificationHook: NotificationClickHook
)
