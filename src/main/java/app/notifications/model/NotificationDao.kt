package app.notifications.model

/**
 * Writes the notifications table.
 */
interface NotificationDao {

    suspend fun insert(notification: NotificationEntity)

    /** Marks the notification with this id read and clicked. */
    suspend fun markAsClicked(id: Int)
}
