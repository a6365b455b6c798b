/*
 * Wraps a list of Parcelable values so the whole list can be passed as one Parcelable.
 */
package co.braterix.presentation.main.game.finish.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Questions(
    val list: List<Parcelable>,
): Parcelable
