/*
 * Holds a ContentResolver and exposes it through the resolver property.
 */
package app.content

import android.content.ContentResolver

class ContentHelper(
    val resolver: ContentResolver
)
