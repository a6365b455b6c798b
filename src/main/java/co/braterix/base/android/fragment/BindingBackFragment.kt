/*
 * Adds toolbar back navigation on top of the binding fragment. Once the view exists, it finds a
 * toolbar by id and wires it to the navigation controller. It keeps the toolbar title equal to
 * each destination's label, and it unhooks both when the view is destroyed.
 */
package co.braterix.base.android.fragment

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import co.braterix.R
import com.google.android.material.appbar.MaterialToolbar

abstract class BindingBackFragment<Binding : ViewDataBinding> : BindingFragment<Binding>() {
    private var toolbar: MaterialToolbar? = null

    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        toolbar?.setTitle(destination.label)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Without this removal, the listener stays on the controller after the view is gone, and
        // the next onViewCreated adds it a second time.
        findNavController().removeOnDestinationChangedListener(destinationListener)
        this.toolbar = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the layout has no view with this id, the toolbar stays null and nothing is wired.
        toolbar = view.findViewById<MaterialToolbar>(R.id.toolbarView)?.apply {
            NavigationUI.setupWithNavController(this, findNavController())
            findNavController().addOnDestinationChangedListener(destinationListener)
            // This replaces the navigation-icon handler that setupWithNavController installed, so
            // the icon pops the back stack.
            setNavigationOnClickListener { findNavController().popBackStack() }
        }
    }
}
