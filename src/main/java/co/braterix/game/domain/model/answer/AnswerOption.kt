/*
 * Parcelable answer choice holding its id and text, so it can pass through Android bundles.
 */
package co.braterix.game.domain.model.answer

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AnswerOption(
    val id: String,
    val text: String
) : Parcelable
