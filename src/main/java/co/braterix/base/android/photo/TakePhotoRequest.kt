/*
 * Takes a photo into sourceUri, then crops from sourceUri to destinationUri, with onUriResult
 * registered as the cropper's callback. Both uris must be set before launch.
 */
package co.braterix.base.android.photo

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import co.braterix.base.android.photo.cropper.CropLauncher
import java.util.Optional

class TakePhotoRequest constructor(
    fragment: Fragment,
    private val cropper: CropLauncher,
) {
    var sourceUri: Optional<Uri> = Optional.empty()
    var destinationUri: Optional<Uri> = Optional.empty()
    var onUriResult: (Uri) -> Unit = {}

    private val launcher = fragment.registerForActivityResult(
        ActivityResultContracts.TakePicture(),
        { handleCameraResult(it) }
    )

    fun launch() {
        // When sourceUri is empty, launch does nothing and gives no signal.
        sourceUri.ifPresent {
            launcher.launch(it)
        }
    }

    private fun handleCameraResult(result: Boolean) {
        // A false result, such as when the camera is cancelled, ends here without cropping.
        if (result.not()) {
            return
        }

        // If either uri is empty when the result arrives, no crop starts and onUriResult is never
        // called.
        sourceUri.ifPresent { source ->
            destinationUri.ifPresent { destination ->
                cropper.setOnCropped(onUriResult)
                cropper.startCrop(source, destination)
            }
        }
    }
}
