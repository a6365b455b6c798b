/*
 * Handles the crop screen's result by passing uCrop's output Uri to the launcher's current
 * callback. If the result carries no data Intent, or uCrop finds no output Uri in it, nothing is
 * called.
 */
package co.braterix.base.android.photo.cropper

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.yalantis.ucrop.UCrop
import java.util.Optional

internal class CropResultCallback(
    private val cropLauncher: CropLauncher
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        Optional.ofNullable<Intent>(result.data)
            .ifPresent { data ->
                Optional.ofNullable<Uri>(UCrop.getOutput(data))
                    .ifPresent { cropLauncher.getOnCropped()(it) }
            }
    }
}
