/*
 * Inflates the data-binding layout that a subclass picks and uses it as the fragment's view. The
 * binding is handed to onBindingCreated and kept only while that view exists.
 */
package co.braterix.base.android.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

abstract class BindingFragment<Binding : ViewDataBinding> : Fragment() {
    private var _binding: Binding? = null

    abstract fun onBindingCreated(binding: Binding)

    @get:LayoutRes
    abstract val layoutId: Int

    /**
     * Reading this before onCreateView or after onDestroyView has cleared the backing field
     * throws.
     */
    val binding: Binding
        get() = _binding ?: throw IllegalStateException("Binding property is only valid between onCreateView and onDestroyView.")

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<Binding>(inflater, layoutId, container, false)

        this._binding = binding
        binding.lifecycleOwner = this.viewLifecycleOwner

        onBindingCreated(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the reference to the destroyed view hierarchy. A subclass override that skips
        // super keeps the stale binding.
        this._binding = null
    }
}
