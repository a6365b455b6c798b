/*
 * Creates an empty MediaStore image entry named from the current local time and returns its
 * content URI, or null when the insert yields none.
 */
package media

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

class ImageInserter(
    private val resolver: ContentResolver,
) {
    fun insertImage(format: String): Uri? {
        // Q and later name the primary external volume explicitly; older releases use the legacy
        // external images URI.
        val imageCollection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val now = LocalDateTime.now()
        val nameWithPattern = now.format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HHmmss"))
        val contentValues = ContentValues().apply {
            // The timestamp is substituted into format via String.format, so format needs a
            // placeholder such as %s.
            put(MediaStore.Images.Media.DISPLAY_NAME, format.format(nameWithPattern))
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        }

        return resolver.insert(imageCollection, contentValues)
    }
}
