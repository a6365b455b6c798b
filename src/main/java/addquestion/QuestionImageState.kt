/*
 * Picked image data; while imageVisible is true, create hides the add-photo button.
 */
package addquestion

import android.net.Uri
import media.NamedStream

data class QuestionImageState(
    val imageToUpload: NamedStream?,
    val imageUri: Uri?,
    val imageVisible: Boolean,
    val imageOrigin: String
)
