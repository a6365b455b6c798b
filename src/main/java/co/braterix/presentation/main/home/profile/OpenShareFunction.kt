/*
 * Builds a share action for a saved profile screenshot, with a title from the profile share string
 * formatted with a fixed URL, and sends it through the view model's navigation channel.
 */
package co.braterix.presentation.main.home.profile

import android.net.Uri
import co.braterix.R
import app.action.ShareScreenShot

class OpenShareFunction(private val receiver: ProfileViewModel) {
    suspend operator fun invoke(screenShot: Uri) {
        receiver.send(
            action = ShareScreenShot(
                title = receiver.resources.resources.getString(
                    R.string.profile_share_text,
                    "https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER"
                ),
                uri = screenShot
            )
        )
    }
}
