/*
 * Navigation action from profile to category details; each read of arguments builds a fresh Bundle
 * holding the id under "categoryId".
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

data class ActionProfileToCategoryDetails(private val categoryId: String) : NavDirections {
    override val actionId: Int = R.id.actionProfileToCategoryDetails

    override val arguments: Bundle
        get() = Bundle().apply { putString("categoryId", this@ActionProfileToCategoryDetails.categoryId) }
}
