/*
 * Turns an incoming intent's data URI into an in-app deep link. The last path segment picks a
 * notification type. For challenge, game summary and invitation-accepted, the last segment other
 * than the type name is formatted into a string resource template. Invitations uses a fixed
 * template, and any other type falls back to the notifications link. The companion helpers keep no
 * state and reparse the URI string.
 */
package deeplink

import android.content.Intent
import android.net.Uri
import co.braterix.R
import co.braterix.push.notification.NotificationType

class DeepLinkResolver(val resources: ResourceProvider) {
    fun buildDeepLink(intent: Intent): Uri {
        // With no data there are no segments, so the type becomes UNSUPPORTED and the
        // notifications link is returned.
        val pathSegments: List<String> = intent.data?.pathSegments ?: emptyList()
        val notificationType: NotificationType = typeFromSegments(pathSegments)
        return when (notificationType) {
            NotificationType.CHALLENGE ->
                Uri.parse(
                    resources.context.getString(
                        R.string.game_init_deeplink,
                        lastSegmentExcluding(extractDataString(intent), NotificationType.CHALLENGE)
                    )
                )
            NotificationType.GAME_SUMMARY ->
                Uri.parse(
                    resources.context.getString(
                        R.string.game_finished_deeplink,
                        lastSegmentExcluding(extractDataString(intent), NotificationType.GAME_SUMMARY)
                    )
                )
            NotificationType.INVITATIONS ->
                Uri.parse(
                    resources.context.getString(R.string.invitations_deeplink)
                )
            NotificationType.INVITATION_ACCEPTED ->
                Uri.parse(
                    resources.context.getString(
                        R.string.user_deeplink,
                        lastSegmentExcluding(extractDataString(intent), NotificationType.INVITATION_ACCEPTED)
                    )
                )
            else -> {
                Uri.parse(resources.context.getString(R.string.notifications_deeplink))
            }
        }
    }

    companion object {
        @JvmStatic
        fun extractDataString(intent: Intent): String {
            // Returns an empty string when the intent carries no data.
            val data: Uri? = intent.data
            return data?.let {
                it.toString()
            } ?: ""
        }

        @JvmStatic
        fun lastSegmentExcluding(url: String, type: NotificationType): String {
            // The lowercased enum name is the segment to drop; for example, path /42/challenge
            // with CHALLENGE leaves [42] and returns "42", while a path holding only the type
            // returns an empty string.
            val typeSegment: String = type.name.lowercase()
            val pathSegments = Uri.parse(url).pathSegments
            return pathSegments
                .filter { it != typeSegment }
                .findLast { true } ?: ""
        }

        @JvmStatic
        fun typeFromSegments(segments: List<String>): NotificationType {
            // Only the last segment names the type; a name matching no constant makes valueOf
            // throw IllegalArgumentException, so UNSUPPORTED is returned only for an empty segment
            // list.
            val path: String? = segments.findLast { true }
            path?.let {
                return NotificationType.valueOf(it.uppercase())
            }
            return NotificationType.UNSUPPORTED
        }
    }
}
