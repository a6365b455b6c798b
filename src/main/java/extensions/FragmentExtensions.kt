package extensions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Hides the soft keyboard and clears the focus of the view that holds it.
 */
fun Fragment.hideKeyboard() {
    val view = activity?.currentFocus ?: view ?: return
    val manager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    manager.hideSoftInputFromWindow(view.windowToken, 0)
    view.clearFocus()
}

/**
 * Opens url in the browser. Does nothing when no app can open it.
 */
fun Fragment.openBrowser(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    } catch (e: ActivityNotFoundException) {
        // No browser installed.
    }
}

/**
 * Goes back one screen.
 */
fun Fragment.navigateBack() {
    findNavController().popBackStack()
}

/**
 * Opens appUrl in the app with packageName when it is installed, otherwise webUrl in the browser.
 */
fun openAppOrBrowser(context: Context, appUrl: String, webUrl: String, packageName: String) {
    val installed = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
    val intent = if (installed) {
        Intent(Intent.ACTION_VIEW, Uri.parse(appUrl)).setPackage(packageName)
    } else {
        Intent(Intent.ACTION_VIEW, Uri.parse(webUrl))
    }
    try {
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // Neither the app nor a browser can open it.
    }
}
