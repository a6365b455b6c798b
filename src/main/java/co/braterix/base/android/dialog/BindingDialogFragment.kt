/*
 * Inflates the data-binding layout that a subclass picks and uses it as the dialog's view. The
 * binding goes to the subclass once, before the view is returned, and no reference to it is kept.
 */
package co.braterix.base.android.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

abstract class BindingDialogFragment<Binding : ViewDataBinding> : DialogFragment() {
    abstract fun onBindingCreated(binding: Binding)

    @get:LayoutRes
    abstract val layoutId: Int

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<Binding>(inflater, layoutId, container, false)

        // This is set before onBindingCreated so that LiveData bound in the layout follows the
        // view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        onBindingCreated(binding)

        return binding.root
    }

    final override fun onDestroyView() {
        super.onDestroyView()
    }
}
