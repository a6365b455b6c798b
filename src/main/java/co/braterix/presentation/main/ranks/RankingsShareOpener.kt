/*
 * Builds the rankings share text around the configured store URL and sends a share event for the
 * saved screenshot URI.
 */
package co.braterix.presentation.main.ranks

import android.net.Uri
import app.action.ShareScreenShot
import co.braterix.R

class RankingsShareOpener(private val self: RankingsViewModel) : suspend (Uri) -> Unit {

    override suspend fun invoke(uri: Uri) {
        val text = self.resources.context.getString(R.string.rankings_share_body_text, self.config.playStoreUrl)
        self.send(ShareScreenShot(text, uri))
    }
}
