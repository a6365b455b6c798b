/*
 * Lets the user pick content with the system picker, which callers start through the public
 * launcher. The picked uri goes to the cropper, with pickedUri as the second argument, and
 * onUriResult becomes the cropper's callback.
 */
package co.braterix.base.android.photo

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import co.braterix.base.android.photo.cropper.CropLauncher
import java.util.Optional

class PickFromGalleryRequest constructor(
    fragment: Fragment,
    private val cropper: CropLauncher,
) {
    var pickedUri: Optional<Uri> = Optional.empty()
    var onUriResult: (Uri) -> Unit = {}

    val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.GetContent(),
        { handleUriResult(it) }
    )

    private fun handleUriResult(uri: Uri?) {
        // A cancelled pick gives null and does nothing. A pick made while pickedUri is empty
        // throws.
        Optional.ofNullable(uri).ifPresent {
            if (pickedUri.isPresent.not()) {
                throw IllegalStateException("Source or destination uri is not provided.")
            }

            cropper.setOnCropped(onUriResult)
            cropper.startCrop(it, pickedUri.get())
        }
    }
}
