/*
 * Wraps a fragment's NavController to move between screens and pass Parcelable results back along
 * the back stack. setPreviousResult writes a result into the previous entry's saved state under a
 * key. observeResult, called on that earlier screen, delivers and removes the result whenever its
 * entry resumes. Its entry observer is dropped when the fragment's view is destroyed, so the view
 * must exist when observeResult is called.
 */
package app.action

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import logging.Log2

abstract class FragmentNavigator(val fragment: Fragment) {
    /**
     * Navigates only when the current destination defines the direction's action, so calls from
     * any other destination do nothing instead of throwing.
     */
    private fun NavController.navigateIfActionExists(direction: NavDirections) =
        currentDestination?.getAction(direction.actionId)?.let { navigate(direction) }

    fun navigateUp2() {
        fragment.findNavController().navigateUp()
    }

    fun navigateToGraph(
        graphId: Int,
    ) {
        with(fragment.findNavController()) {
            // Skips setGraph when this graph is already current; an id that setGraph rejects is
            // only logged.
            if (graph.id != graphId) {
                try {
                    setGraph(graphId)
                } catch (e: IllegalArgumentException) {
                    Log2.i("An error occurred while navigating to graph: $e")
                }
            }
        }
    }

    fun navigateIfActionExists(direction: NavDirections) {
        fragment.findNavController().navigateIfActionExists(direction)
    }

    fun setPreviousResult(result: Parcelable, key: String) {
        with(fragment.findNavController()) {
            previousBackStackEntry?.savedStateHandle?.set(key, result)
        }
    }

    fun observeResult(key: String, observer: (Parcelable?) -> Unit) {
        val navBackStackEntry = fragment.findNavController().currentBackStackEntry
        val resultObserver = LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                observeResult(navBackStackEntry, key, observer)
            }
        }
        navBackStackEntry?.lifecycle?.addObserver(resultObserver)

        // Stop listening for results once the fragment's view is gone.
        fragment.viewLifecycleOwner.lifecycle.addObserver(
            LifecycleEventObserver { _: LifecycleOwner, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_DESTROY) {
                    navBackStackEntry?.lifecycle?.removeObserver(resultObserver)
                }
            }
        )
    }
}

private fun observeResult(
    stackEntry: NavBackStackEntry?,
    key: String,
    observer: (Parcelable?) -> Unit,
) {
    val savedStateHandle = stackEntry?.savedStateHandle ?: return
    if (savedStateHandle.contains(key)) {
        observer.invoke(savedStateHandle.get<Parcelable>(key))
        // Removing after delivery means each result reaches the observer once, not on every
        // resume.
        savedStateHandle.remove<Parcelable>(key)
    }
}
