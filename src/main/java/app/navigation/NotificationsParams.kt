package app.navigation

import callback.Callback2

data class NotificationsParams(
    val notifications: List<Any>,
    val onNotificationClicked: Callback2
) {
    /**
     * Replaces the generated toString, printing the name Params rather than NotificationsParams.
     */
    override fun toString(): String {
        return "Params(notifications=$notifications, onNotificationClicked=$onNotificationClicked)"
    }
}
