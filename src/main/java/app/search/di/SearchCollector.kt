/*
 * Adapts one of two targets to a flow collector, picked by kind. Kind 0 writes each emitted list
 * into the search view model's results state. Any other kind hands each emitted navigation event
 * to the search fragment. Equality and hashing come from a function reference rebuilt for each
 * kind, so collectors compare by that reference and not by identity.
 */
package app.search.di

import app.action.NavigateUp
import app.action.NavigationEvent
import app.action.ShowMessage
import app.action.HideKeyboard
import extensions.hideKeyboard
import ui.showSnackbar
import co.braterix.presentation.main.home.friends.search.SearchUsersFragment
import co.braterix.presentation.main.home.friends.search.SearchUsersViewModel
import co.braterix.presentation.main.home.profile.ProfileType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter

class SearchCollector(val kind: Int, val target: Any) : FlowCollector<Any?>, FunctionAdapter {
    /**
     * Each value is cast to the type its kind expects, so a value that is not a List or a
     * NavigationEvent throws ClassCastException.
     */
    @Override
    override suspend fun emit(value: Any?) {
        // kind == 0 :: users = it   (model)
        // otherwise :: event handling (fragment)
        if (kind == 0) {
            (target as SearchUsersViewModel).results.update { value as List<Nothing> }
        } else {
            // Binding is read only for ShowMessage, where the snackbar is attached to the
            // binding's root view.
            val fragment = target as SearchUsersFragment
            // Events of other types are ignored.
            when (val event = value as NavigationEvent) {
                is NavigateUp -> fragment.navigation.navigateUp2()
                is ShowMessage -> fragment.binding.root.showSnackbar(event.message)
                is NavigateToUserProfile -> fragment.navigation.navigateIfActionExists(ActionSearchUsersToOtherProfile(ProfileType.OTHER, event.id))
                is HideKeyboard -> fragment.hideKeyboard()
                else -> Unit
            }
        }
    }

    // Equality and hash follow the adapted function reference this collector stands for.
    override fun getFunctionDelegate(): Function<*> =
        if (kind == 0) {
            // Receiver, owner class, method name and JVM signature together identify the view
            // model's updateUsers as the delegate.
            AdaptedFunctionReference(
                2,
                target as SearchUsersViewModel,
                SearchUsersViewModel::class.java,
                "updateUsers",
                "updateUsers(Ljava/util/List;)V",
                4
            )
        } else {
            // Here the delegate is the fragment's handleNavigation, identified the same way.
            AdaptedFunctionReference(
                2,
                target as SearchUsersFragment,
                SearchUsersFragment::class.java,
                "handleNavigation",
                "handleNavigation(Lco/braterix/base/android/navigation/Event;)V",
                4
            )
        }

    /**
     * Any collector that is also a FunctionAdapter with an equal delegate counts as equal, not
     * only another SearchCollector.
     */
    override fun equals(other: Any?): Boolean =
        other is FlowCollector<*> && other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    /**
     * Hashes the same delegate that equals compares, so the two stay consistent; the delegate is
     * rebuilt on each call.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
