/*
 * Bridges two flows to their consumers through one FlowCollector class: emit casts each value by
 * kind and either stores a category list in the view model's categories state or turns a
 * navigation event into a fragment action. Equality and hash codes both go through
 * getFunctionDelegate, so two collectors built from the same target and kind compare equal.
 */
package app.categories2

import app.action.HideKeyboard
import app.action.NavigateBack
import app.action.NavigateToBrowser
import app.action.NavigationEvent
import app.action.ShowMessage
import co.braterix.categories.domain.model.Category
import app.databinding2.CategoriesBinding
import co.braterix.presentation.main.game.mode.GameMode
import co.braterix.presentation.main.home.categories.CategoriesFragment
import co.braterix.presentation.main.home.categories.CategoriesViewModel
import extensions.hideKeyboard
import extensions.openAppOrBrowser
import extensions.openBrowser
import ui.showSnackbar
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Kind 0 forwards category lists to the view model; any other kind handles navigation events on the fragment.
class CategoriesEventCollector(target: Any, kind: Int) : FlowCollector<Any?>,
    @Suppress("KDocMissingDocumentation")
    FunctionAdapter {

    /**
     * Must be a CategoriesViewModel when kind is 0 and a CategoriesFragment otherwise; a mismatch
     * throws ClassCastException in both emit and getFunctionDelegate.
     */
    val target: Any
    /**
     * Only 0 is special: 1, 2 or -1 all take the navigation path.
     */
    val kind: Int

    init {
        this.target = target
        this.kind = kind
    }

    /**
     * The List cast checks only that the value is a List, not its elements; a null or a value of
     * another type throws at the cast.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val value2 = value as List<Category>
                with(target as CategoriesViewModel) {
                    // Replaces the whole list rather than merging it with the current one.
                    categories.update { value2 }
                }
            }
            else -> {
                val event = value as NavigationEvent
                val fragment = target as CategoriesFragment
                when (event) {
                    is HideKeyboard -> fragment.hideKeyboard()
                    is ShowMessage -> {
                        // The snackbar is anchored to the binding's root view, so a null binding
                        // throws at this cast.
                        val rootView = (fragment.binding as CategoriesBinding).root
                        rootView.showSnackbar(event.message)
                    }
                    is NavigateToFaceAppOrBrowser -> openAppOrBrowser(
                        fragment.requireContext(),
                        event.appUrl,
                        event.webUrl,
                        "com.facebook.katana"
                    )
                    is NavigateToInstaAppOrBrowser -> openAppOrBrowser(
                        fragment.requireContext(),
                        event.appUrl,
                        event.webUrl,
                        "com.instagram.android"
                    )
                    is NavigateToBrowser -> fragment.openBrowser(event.url)
                    is NavigateToCategoryDetails ->
                        fragment.navigation.navigateIfActionExists(ActionCategoriesToDetails(event.categoryId))
                    is NavigateToGameInit ->
                        fragment.navigation.navigateIfActionExists(
                            ActionGameCategoriesToInit(event.categoryId, null, GameMode.FRIEND_I_INVITE, event.opponentId)
                        )
                    is NavigateToRankings ->
                        fragment.navigation.navigateIfActionExists(ActionRanksCategoriesToRanks(event.categoryId))
                    is NavigateBack -> fragment.navigation.navigateUp2()
                }
            }
        }
    }

    /**
     * Builds a new reference on each call, naming updateCategories or handleNavigation on target
     * by its JVM signature; equals and hashCode compare these references.
     */
    @Suppress("KDocMissingDocumentation")
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            0 -> AdaptedFunctionReference(
                2,
                target as CategoriesViewModel,
                CategoriesViewModel::class.java,
                "updateCategories",
                "updateCategories(Ljava/util/List;)V",
                4
            )
            else -> AdaptedFunctionReference(
                2,
                target as CategoriesFragment,
                CategoriesFragment::class.java,
                "handleNavigation",
                "handleNavigation(Lco/braterix/base/android/navigation/Event;)V",
                4
            )
        }
    }

    override fun equals(other: Any?): Boolean {
        // Accepts any collector that is also a FunctionAdapter, not only this class, so another
        // adapter wrapping the same method and receiver counts as equal.
        return other is FlowCollector<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
