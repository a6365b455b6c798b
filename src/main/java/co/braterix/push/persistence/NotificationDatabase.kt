/*
 * Room database holding one table of notification entities at schema version 2, reached through
 * its single DAO getter.
 */
package co.braterix.push.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

import app.notifications.model.NotificationDao
import app.notifications.model.NotificationEntity

@Database(entities = [NotificationEntity::class],
        version = 2,
        exportSchema = false)
abstract class NotificationDatabase : RoomDatabase() {

    abstract fun notificationDao(): NotificationDao

}
