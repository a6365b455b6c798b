/*
 * Defines a Parcelable wrapper around one info string, so it can be placed in a Bundle.
 */
package co.braterix.presentation.main.home.profile.report

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

object ReportUserDialogNavigation {

    @Parcelize
    data class ReportMessage(val info: String) : Parcelable
}
