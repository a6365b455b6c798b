/*
 * Opens a content Uri as a NamedStream. The stream comes from this class's own resolver, and the
 * display name is looked up through the helper's resolver. When no row comes back, the name is a
 * random UUID instead.
 */
package app.content

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns
import java.util.UUID
import media.NamedStream

class ContentStreamOpener(
    val resolver: ContentResolver,
    val utility: ContentHelper
) {
    /** Note the caller is responsible for closing this stream. */
    fun openStream(uri: Uri): NamedStream? {
        // The name query goes through utility.resolver, while the stream below is opened from this
        // class's resolver.
        val fileName = utility.resolver
            .query(uri, null, null, null, null)
            ?.run {
                use {
                    if (it.moveToFirst()) {
                        // The !! throws when the first row's display name is null.
                        it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))!!
                    } else UUID.randomUUID().toString()
                }
            } ?: UUID.randomUUID().toString()

        // Returns null rather than throwing when the resolver gives no stream; by then the name
        // lookup has already run.
        val stream = resolver.openInputStream(uri) ?: return null
        return NamedStream(stream, fileName)
    }
}
