/*
 * Converts a single QHNotification into a NotificationEntity, and a list of entities back into
 * QHNotification objects.
 */
package co.braterix.push.domain.mapper

import co.braterix.push.domain.model.QHNotification
import app.notifications.model.NotificationEntity

interface NotificationMapper {
    fun mapDomainToEntity(notification: QHNotification?): NotificationEntity

    fun mapEntityListToDomainList(notification: List<NotificationEntity>?): List<QHNotification>
}
