package app.cache.keys

import android.content.res.Configuration
import android.net.Uri
import image.request.CacheConfig

/**
 * A [CacheKeyGenerator] that only works with [Uri]s.
 */
class UriCacheKeyGenerator : CacheKeyGenerator {

    override fun generateKey(data: Any, config: CacheConfig): String {
        // The cast throws ClassCastException for any data that is not a Uri, so this generator
        // must only receive Uris.
        data as Uri
        val key = if (data.scheme == "android.resource") {
            // Include the night mode bits in resource requests as this allows caching two different
            // drawables depending on night mode (e.g. light and dark icons).
            val nightMode = config.context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
            "${data}-$nightMode"
        } else {
            // Keys for other schemes depend only on the Uri text.
            data.toString()
        }

        return key
    }
}
