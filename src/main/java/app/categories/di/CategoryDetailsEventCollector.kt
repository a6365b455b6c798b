/*
 * Handles the navigation events of the category details screen on its fragment. Three event types
 * navigate through a generated action that carries the event's id, and a browser event opens its
 * URL.
 */
package app.categories.di

import app.action.NavigateToBrowser
import app.action.NavigationEvent
import co.braterix.presentation.main.home.categories.details.CategoryDetailsFragment
import extensions.openBrowser
import kotlinx.coroutines.flow.FlowCollector

/**
 * Carries out the category details events on the fragment; events with no branch are ignored.
 */
class CategoryDetailsEventCollector(
    private val fragment: CategoryDetailsFragment,
) : FlowCollector<NavigationEvent> {

    override suspend fun emit(value: NavigationEvent) {
        // The navigating branches go through the fragment's adsManager. Only the browser branch
        // acts on the fragment itself.
        val navigation = fragment.adsManager
        when (value) {
            is NavigateToAddQuestionForm ->
                navigation.navigateIfActionExists(ActionCategoryDetailsToAddQuestionForm(value.id))
            is NavigateToGameMode ->
                navigation.navigateIfActionExists(ActionCategoryDetailsToGameMode(value.id))
            is NavigateToRankings ->
                navigation.navigateIfActionExists(ActionCategoryDetailsToRanks(value.id))
            is NavigateToBrowser -> fragment.openBrowser(value.url)
        }
    }
}
