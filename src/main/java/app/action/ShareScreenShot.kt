/*
 * Navigation event for sharing a screenshot URI with a title, equal when both match; hashCode is
 * title hash times 31 plus uri hash. toString labels the title as body.
 */
package app.action

import android.net.Uri

class ShareScreenShot(val title: String, val uri: Uri) : NavigationEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShareScreenShot) return false
        if (title != other.title) return false
        return uri == other.uri
    }

    override fun toString(): String =
        "ShareScreenShot(body=$title, uri=$uri)"

    override fun hashCode(): Int =
        uri.hashCode() + title.hashCode() * 31
}
