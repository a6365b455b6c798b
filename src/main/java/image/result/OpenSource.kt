/*
 * Holds a nullable source that callers may read until close() runs. Both methods lock the
 * instance, so a read never interleaves with closing, and every read after close fails with
 * IllegalStateException.
 */
package image.result

import app.callback.ClickAction
import app.events.bridge.CacheEntry
import app.image2.ImageUtils
import vi.k_2

class OpenSource(
    private val source: k_2?,
    private val clickAction: ClickAction,
    cacheEntry: CacheEntry?
) : OverlayController() {
    private var closed: Boolean = false

    override val cacheEntry: CacheEntry? = cacheEntry

    @Synchronized
    override fun source(): k_2 {
        check(!closed) { "closed" }
        // Before close, a null source throws NullPointerException here.
        return source!!
    }

    @Synchronized
    override fun close() {
        closed = true
        source?.let { ImageUtils.closeQuietly(it) }
    }
}
