package app.notifications.model

/**
 * Fields are var, so mutation changes equals and hashCode.
 */
data class NotificationEntity(
    var id: Int,
    var timeStamp: Long,
    var title: String,
    var content: String,
    var imageUrl: String,
    var deepLink: String,
    var type: String,
    var isRead: Boolean,
    var isClicked: Boolean
) {
    /**
     * Gives zero id and time, empty strings and both flags false. Every field is a var, so values
     * can be filled in afterwards.
     */
    constructor() : this(0, 0L, "", "", "", "", "", false, false)

    /**
     * Prints the name QHNotificationEntity and includes title, content and deepLink in full.
     */
    override fun toString(): String {
        return "QHNotificationEntity(id=$id, " +
                "timeStamp=$timeStamp, " +
                "title=$title, " +
                "content=$content, " +
                "imageUrl=$imageUrl, " +
                "deepLink=$deepLink, " +
                "type=$type, " +
                "isRead=$isRead, " +
                "isClicked=$isClicked)"
    }
}
