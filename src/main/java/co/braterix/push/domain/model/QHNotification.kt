/*
 * Parcelable notification model in which every field has a default, so QHNotification() alone
 * gives an empty notification of type UNSUPPORTED.
 */
package co.braterix.push.domain.model

import android.os.Parcelable
import co.braterix.push.notification.NotificationType
import kotlinx.parcelize.Parcelize

@Parcelize
data class QHNotification(
    var id: Int = 0,
    var timeStamp: Long = 0L,
    var title: String = "",
    var content: String = "",
    var imageUrl: String = "",
    var deepLink: String = "",
    var isClicked: Boolean = false,
    var isRead: Boolean = false,
    var type: NotificationType = NotificationType.UNSUPPORTED
) : Parcelable
