/*
 * Navigation action to the ranks categories screen that packs its CategoriesType into a Bundle
 * under "categoriesType", choosing the Bundle method by which interface the type implements.
 */
package navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import co.braterix.R
import co.braterix.presentation.main.home.categories.CategoriesType
import java.io.Serializable

data class ActionProfileToRanksCategories(
        private val categoriesType: CategoriesType
) : NavDirections {
    override val actionId: Int = R.id.actionProfileToRanksCategories

    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is checked before Serializable, so a type implementing both is stored as
            // Parcelable; if it implements neither, the Bundle comes back empty.
            if (Parcelable::class.java.isAssignableFrom(CategoriesType::class.java)) {
                putParcelable("categoriesType", this@ActionProfileToRanksCategories.categoriesType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(CategoriesType::class.java)) {
                putSerializable("categoriesType", this@ActionProfileToRanksCategories.categoriesType as Serializable)
            }
        }
}
