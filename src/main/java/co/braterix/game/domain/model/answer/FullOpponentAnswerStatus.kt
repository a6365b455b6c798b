/*
 * Parcelable per-question record of whether the opponent answered correctly.
 */
package co.braterix.game.domain.model.answer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullOpponentAnswerStatus(
    val questionNo: Int,
    val isAnswerCorrect: Boolean
) : Parcelable
