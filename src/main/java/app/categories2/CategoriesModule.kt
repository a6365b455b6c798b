package app.categories2

import ads.AdLoadListener
import app.category.CategoryItemStateFactory
import app.category2.CategoryAdItem
import app.category3.CategoryFooterItem
import app.category3.CategoryHeaderItem
import banner.BannerAdFactory
import co.braterix.R
import co.braterix.common.ui.search.SearchState
import co.braterix.presentation.main.common.category.item.click.CategoryClickHook
import co.braterix.presentation.main.home.categories.CategoriesType
import co.braterix.presentation.main.home.categories.item.click.ClickCreateNewQuiz
import co.braterix.presentation.main.home.categories.item.click.ClickFacebookTile
import co.braterix.presentation.main.home.categories.item.click.ClickInstagramTile

/**
 * Dependencies the categories screen is built from, and the step that turns the view model's
 * params into the screen state.
 */
class CategoriesModule(
    val coordinator: BannerAdFactory,
    val dataSource: AdLoadListener,
    val itemFactory: CategoryItemStateFactory,
    val resources: FeedContextHolder
) {
    /**
     * The home list gets the header and the footer tiles; every list gets the banner above the
     * categories unless the user has removed ads.
     */
    operator fun invoke(params: CategoriesParams): CategoriesState {
        val home = params.categoriesType == CategoriesType.HOME
        val header = if (home) listOf(CategoryHeaderItem()) else listOf()
        val banner = if (dataSource.adsDisabled()) listOf() else listOf(CategoryAdItem(coordinator.create()))
        return CategoriesState(
            headerItem = header + banner,
            footerItem = if (home) listOf(CategoryFooterItem()) else listOf(),
            items = itemFactory.createItems(params.categories),
            isHomeToolbarVisible = home,
            categoryHook = CategoryClickHook(params.onCategoryItemClicked),
            createQuizHook = ClickCreateNewQuiz(params.onCreateNewQuizClicked),
            facebookHook = ClickFacebookTile(params.onFacebookClicked),
            instagramHook = ClickInstagramTile(params.onInstagramClicked),
            searchState = SearchState(
                searchHint = resources.context.getString(R.string.search_category_hint),
                onSearchTextChanged = params.onSearchTextChanged,
                onSearchTextSubmitted = params.onSearchTextSubmitted,
                onSearchClosed = params.onSearchClosed
            )
        )
    }
}
