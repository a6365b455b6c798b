/*
 * Inputs that the categories screen state is built from: the category list, which list type is
 * shown, and one callback for each click and search action.
 */
package app.categories2

import co.braterix.categories.domain.model.Category
import co.braterix.presentation.main.home.categories.CategoriesType

data class CategoriesParams(
    val categories: List<Category>,
    val categoriesType: CategoriesType,
    val onCategoryItemClicked: (String) -> Unit,
    val onCreateNewQuizClicked: () -> Unit,
    val onFacebookClicked: () -> Unit,
    val onInstagramClicked: () -> Unit,
    val onSearchTextChanged: (String) -> Unit,
    val onSearchTextSubmitted: () -> Unit,
    val onSearchClosed: () -> Unit
)
