package app.navigation

import app.notification.NotificationItemStateFactory

/**
 * Only holds the item factory and resources; it has no behaviour here.
 */
class NotificationItemsProvider(
    val itemFactory: NotificationItemStateFactory,
    val resources: ResourceHolder
)
