/*
 * When playback finishes, stops and releases the MediaPlayer that reported completion, so that
 * player cannot be started again.
 */
package sound

import android.media.MediaPlayer
import co.braterix.user.persistence.user.UserPersistence

class SoundCompletionListener(
        val settings: UserPersistence,
        val sounds: Sounds
) : MediaPlayer.OnCompletionListener {
    var player: MediaPlayer? = null

    override fun onCompletion(mp: MediaPlayer?) {
        mp?.stop()
        mp?.release()
    }
}
