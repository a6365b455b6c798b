/*
 * Copies notification fields one by one between the domain model and the entity. The type enum
 * crosses over as its name string: mapDomainToEntity stores it and mapEntityListToDomainList
 * parses it back.
 */
package co.braterix.push.domain.mapper

import co.braterix.push.domain.model.QHNotification
import co.braterix.push.notification.NotificationType
import app.notifications.model.NotificationEntity

class NotificationMapperImpl : NotificationMapper {
    override fun mapDomainToEntity(notification: QHNotification?): NotificationEntity {
        return NotificationEntity().apply {
            // A null notification leaves the new entity with whatever defaults NotificationEntity
            // has.
            notification?.let {
                id = notification.id
                timeStamp = notification.timeStamp
                title = notification.title
                content = notification.content
                imageUrl = notification.imageUrl
                deepLink = notification.deepLink
                type = notification.type.name
                this.isRead = notification.isRead
                this.isClicked = notification.isClicked
            }
        }
    }

    override fun mapEntityListToDomainList(notification: List<NotificationEntity>?): List<QHNotification> {
        val result = mutableListOf<QHNotification>()
        // A null list gives an empty result; otherwise the entities are mapped in their original
        // order.
        notification?.mapTo(result) {
            // NotificationType.valueOf throws IllegalArgumentException if the stored type string
            // matches no constant name.
            QHNotification(
                id = it.id,
                timeStamp = it.timeStamp,
                title = it.title,
                content = it.content,
                imageUrl = it.imageUrl,
                deepLink = it.deepLink,
                isClicked = it.isClicked,
                isRead = it.isRead,
                type = NotificationType.valueOf(it.type)
            )
        }
        return result
    }
}
