package app.notifications.model

/**
 * Writes the notifications table.
 */
interface NotificationDao {

    suspend fun insert(notification: NotificationEntity)
}
