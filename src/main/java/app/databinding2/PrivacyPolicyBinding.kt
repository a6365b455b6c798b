/*
 * Binds a container and a WebView to a PrivacyPolicyViewModel and loads a fixed page into the web
 * view. The load happens when the view model is set (bit 0x1) or everything is invalidated (0x2).
 * executeBindings takes and clears both bits under the lock and acts when either is present.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding

import co.braterix.R
import co.braterix.presentation.main.home.profile.settings.privacy.PrivacyPolicyViewModel

class PrivacyPolicyBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : PrivacyBinding(bindingComponent, root, bindings[0] as LinearLayout?, bindings[1] as WebView?) {
    /**
     * Assigned -1 in init, then replaced by 0x2 when init calls invalidateAll.
     */
    var mDirtyFlags: Long

    constructor(root: View, bindingComponent: DataBindingComponent?) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds))

    override fun setViewModel(variable: PrivacyPolicyViewModel?) {
        viewModel = variable
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as PrivacyPolicyViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    public override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var stateConfigPrivacyUrl: String? = null
        val viewModel = viewModel
        // The page address is chosen only while a view model is present. Otherwise
        // stateConfigPrivacyUrl is still null when it reaches loadUrl below.
        if (dirtyFlags and 0x3L != 0L && viewModel != null) {
            // address of the privacy policy page
            stateConfigPrivacyUrl = "https://app.example/privacy/"
        }
        if (dirtyFlags and 0x3L != 0L) {
            // A fresh WebViewClient is set on every pass before loading, so links open inside this
            // WebView rather than being handed off to another app.
            webView!!.webViewClient = WebViewClient()
            webView.loadUrl(stateConfigPrivacyUrl)
        }
    }

    companion object {
        /**
         * Passed to mapBindings so that the view with id toolbarView lands in slot 2 of the
         * three-slot bindings array. Slots 0 and 1 are the container and the web view.
         */
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbarView, 2)
        }
    }

    /**
     * Tags are cleared and setRootTag is called before invalidateAll requests the first pass.
     */
    init {
        mDirtyFlags = -1L
        container!!.tag = null
        webView!!.tag = null
        setRootTag(root)
        invalidateAll()
    }
}
