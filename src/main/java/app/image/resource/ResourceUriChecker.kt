/*
 * Decides whether a Uri is a local resource, using one of two rules picked by kind. Kind 1 accepts
 * absolute paths with no scheme or the file scheme, except those under android_asset. Any other
 * kind accepts android.resource Uris that have a non-blank authority and exactly two path
 * segments.
 */
package app.image.resource

import android.net.Uri
import app.image2.ImageUtils

class ResourceUriChecker(private val kind: Int) : ParameterListener {
    fun isLocalResourceUri(uri: Uri): Boolean {
        return when (kind) {
            1 -> {
                val validConfigs = ImageUtils.safeConfigs
                if (uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset") {
                    return false
                }

                if (uri.scheme == null || uri.scheme == "file") {
                    val path = uri.path ?: ""
                    // A bare "/" has no first segment and is rejected.
                    if (path.startsWith('/') && uri.pathSegments.firstOrNull() != null) {
                        true
                    } else {
                        false
                    }
                } else {
                    false
                }
            }
            else -> {
                val scheme = uri.scheme
                if (scheme != "android.resource") return false

                val authority = uri.authority
                if (authority.isNullOrBlank()) return false

                val segments = uri.pathSegments
                return segments.size == 2
            }
        }
    }
}
