package sound

import android.media.MediaPlayer
import consent.AdLoadListener

internal class SoundCompletionListener(
        private val host: AdLoadListener?,
        private val sounds: Sounds
) : MediaPlayer.OnCompletionListener {
    var player: MediaPlayer? = null

    /**
     * A released player cannot be played again and must be recreated.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        mp?.stop()
        mp?.release()
    }
}
