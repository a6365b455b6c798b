/*
 * Navigation event asking to open a URL; events are equal when their URLs match, and hashCode uses
 * only the url.
 */
package app.action

class NavigateToBrowser(val url: String) : NavigationEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NavigateToBrowser) return false
        return url == other.url
    }

    override fun toString(): String =
        "NavigateToBrowser(url=$url)"

    override fun hashCode(): Int =
        url.hashCode()
}
