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
    private var binding: ViewDataBinding? = null

    abstract fun onBindingCreated(binding: ViewDataBinding)

    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Throws outside the view's lifetime rather than returning a stale or missing binding.
     */
    fun getBinding(): ViewDataBinding {
        return binding ?: throw IllegalStateException("Binding property is only valid between onCreateView and onDestroyView.")
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, getLayoutId(), container, false)

        // Stored before onBindingCreated so getBinding works inside that callback.
        this.binding = binding
        binding.lifecycleOwner = this.viewLifecycleOwner

        onBindingCreated(binding)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed.
        this.binding = null
    }
}
