/*
 * Runs a runtime permission request for an activity and reports the outcome through three
 * caller-set callbacks. request checks the current state first. If every permission is granted it
 * calls onGranted at once, and if any needs a rationale it calls onDenied. Only otherwise does it
 * show the system dialog, whose result calls onGranted or onRejected.
 */
package co.braterix.base.android.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

class PermissionsRequest(private val activity: Activity) {
    var permissions: Array<String> = arrayOf()

    var onRejected: () -> Unit = {}
    var onGranted: () -> Unit = {}
    var onDenied: () -> Unit = {}

    /**
     * Registering happens at construction, so the object must be created before the activity is
     * started. The activity must be an AppCompatActivity, or the cast throws.
     */
    private val launcher = (activity as AppCompatActivity).registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        { permissions: Map<String, @JvmSuppressWildcards Boolean> ->
            if (permissions.isNotEmpty() && permissions.values.all { it }) {
                onGranted.invoke()
            } else {
                onRejected.invoke()
            }
        }
    )

    fun request() {
        if (permissions.isEmpty()) {
            throw IllegalStateException("Permissions is not provided.")
        }

        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted.invoke()
            return
        }

        // A permission was denied before and the system suggests showing a rationale
        if (permissions.any { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_DENIED && activity.shouldShowRequestPermissionRationale(it) }) {
            onDenied.invoke()
            return
        }

        launcher.launch(permissions)
    }
}
