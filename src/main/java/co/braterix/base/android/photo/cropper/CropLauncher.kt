/*
 * Opens the uCrop screen from a fragment to crop an image to a 1:1 ratio with the app's colours
 * and title, then hands the output Uri to a caller-set callback. The result launcher is registered
 * when the object is built, and its results go to CropResultCallback. That callback reads the
 * current handler through getOnCropped, so setOnCropped only needs to run before a crop finishes.
 */
package co.braterix.base.android.photo.cropper

import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import co.braterix.R
import com.yalantis.ucrop.UCrop
import contextholder.ContextHolder

class CropLauncher(
    private val resources: ContextHolder,
    private val fragment: Fragment,
) {

    /**
     * AndroidX allows registering for results only before the fragment is started, so this object
     * must be created early in the fragment's lifecycle.
     */
    private val launcher: ActivityResultLauncher<Intent> = fragment
        .registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            CropResultCallback(this)
        )

    /**
     * Starts as a no-op, so a crop result that arrives before setOnCropped is dropped.
     */
    private var onCropped: (Uri) -> Unit = {}

    fun startCrop(source: Uri, destination: Uri) {
        val uCrop = UCrop
            .of(source, destination)
            .withOptions(getUCropOptions())
        // requireContext throws if the fragment is not attached.
        launcher.launch(uCrop.getIntent(fragment.requireContext()))
    }

    @Suppress("DEPRECATION")
    private fun getUCropOptions(): UCrop.Options = UCrop.Options().apply {
        withAspectRatio(1f, 1f)
        setStatusBarColor(ContextCompat.getColor(resources.context, R.color.colorPrimaryDark))
        setToolbarColor(ContextCompat.getColor(resources.context, R.color.colorPrimary))
        setToolbarTitle(resources.context.getString(R.string.edit_profile_crop_photo))
        setToolbarWidgetColor(ContextCompat.getColor(resources.context, R.color.white))
    }

    fun setOnCropped(callback: (Uri) -> Unit) {
        this.onCropped = callback
    }

    fun getOnCropped(): (Uri) -> Unit = onCropped
}
