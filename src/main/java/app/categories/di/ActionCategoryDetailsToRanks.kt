/*
 * Navigation action that packs its category id into a new Bundle under categoryId whenever
 * arguments is requested.
 */
package app.categories.di

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

data class ActionCategoryDetailsToRanks(
    val categoryId: String
) : NavDirections {
    override val actionId = R.id.actionCategoryDetailsToRanks
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("categoryId", categoryId)
        }
}
