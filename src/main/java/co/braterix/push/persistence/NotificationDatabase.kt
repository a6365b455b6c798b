package co.braterix.push.persistence

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import app.notifications.model.NotificationDao
import app.notifications.model.NotificationEntity

import kotlin.jvm.internal.f_2

/**
 * Changing NotificationEntity requires raising version and adding a migration; schema JSON is not
 * exported.
 */
@Database(entities = [NotificationEntity::class],
        version = 2,
        exportSchema = false)
@TypeConverters(f_2::class)
abstract class NotificationDatabase : RoomDatabase() {

    abstract fun notificationDao(): NotificationDao

}
