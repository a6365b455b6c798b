/*
 * Navigation event for sharing text, equal when title and body both match; hashCode is title hash
 * times 31 plus body hash. toString labels the title as subject.
 */
package app.action

class NavigateToShare(val title: String, val body: String) : NavigationEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToShare) return false
        if (title != other.title) return false
        return body == other.body
    }

    override fun toString(): String =
        "NavigateToShare(subject=$title, body=$body)"

    override fun hashCode(): Int =
        body.hashCode() + title.hashCode() * 31
}
