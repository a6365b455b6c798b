/*
 * Navigation event carrying a message to show; equality and hashCode use only the message, and
 * toString prints Message(info=...).
 */
package app.action

class ShowMessage(val message: String) : NavigationEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowMessage) return false
        return message == other.message
    }

    override fun toString(): String =
        "Message(info=$message)"

    override fun hashCode(): Int =
        message.hashCode()
}
