/*
 * Pairs the players for correct and wrong answers; either may be null.
 */
package sound

import android.media.MediaPlayer

data class Sounds(
        val correctAnswerSound: MediaPlayer?,
        val wrongAnswerSound: MediaPlayer?
)
