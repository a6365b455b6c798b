/*
 * Everything the categories screen renders: three list sections, toolbar visibility, four click
 * hooks and the search state, plus a hooks list that gathers those four hooks.
 */
package app.categories2

import co.braterix.common.ui.search.SearchState
import co.braterix.presentation.main.common.category.item.click.CategoryClickHook
import co.braterix.presentation.main.home.categories.item.click.ClickCreateNewQuiz
import co.braterix.presentation.main.home.categories.item.click.ClickFacebookTile
import co.braterix.presentation.main.home.categories.item.click.ClickInstagramTile
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.listeners.ClickEventHook

data class CategoriesState(
    val headerItem: List<IItem<*>>,
    val footerItem: List<IItem<*>>,
    val items: List<IItem<*>>,
    val isHomeToolbarVisible: Boolean,
    val categoryHook: CategoryClickHook,
    val createQuizHook: ClickCreateNewQuiz,
    val facebookHook: ClickFacebookTile,
    val instagramHook: ClickInstagramTile,
    val searchState: SearchState
) {
    /**
     * Declared in the body, so hooks stays out of equals, hashCode and the copy parameters; each
     * new instance rebuilds it in the order category, create quiz, Facebook, Instagram.
     */
    val hooks = arrayOf<ClickEventHook<*>>(categoryHook, createQuizHook, facebookHook, instagramHook).toList()
}
