/*
 * Parcelable per-question record of the user's answer id, which may be null, and the correct id.
 */
package co.braterix.game.domain.model.answer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FullAnswerStatus(
    val questionNo: Int,
    val userAnswerId: String?,
    val correctAnswerId: String
) : Parcelable
