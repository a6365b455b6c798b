/*
 * Shows the terms page in a WebView once a RegulationsViewModel is bound; the page address depends
 * on no field of the model, only on a model being present. setViewModel or invalidateAll raise a
 * dirty bit and request a rebind. executeBindings then installs a WebViewClient and loads the
 * page.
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
import co.braterix.presentation.main.home.profile.settings.regulations.RegulationsViewModel
import com.google.android.material.appbar.MaterialToolbar

class RegulationsBinding2 private constructor(view: View, component: DataBindingComponent?, os: Array<Any?>) : RegulationsBinding(component, view, os[0] as LinearLayout, os[1] as WebView) {

    /**
     * Three slots: the container and the WebView from the layout, and the toolbar in slot 2
     * through sViewsWithIds.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 3, null, sViewsWithIds))

    var mDirtyFlags: Long = -1L

    public override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        // Bit 0x1 comes from setViewModel and 0x2 from invalidateAll, and either one reloads the
        // page, so each new view model triggers a fresh load. Without a view model, url stays null
        // and is still passed to loadUrl.
        val changed = dirtyFlags and 0x3L
        var url: String? = null
        if (changed != 0L && viewModel != null) {
            // terms page address
            url = "https://app.example/terms/"
        }
        if (changed != 0L) {
            // A new WebViewClient is set on each pass, which keeps link navigation inside this
            // WebView instead of handing it to another app.
            webView.webViewClient = WebViewClient()
            webView.loadUrl(url)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbarView, 2)
        }
    }

    init {
        val toolbar = os[2] as MaterialToolbar
        container.setTag(null)
        webView.setTag(null)
        setRootTag(view)
        invalidateAll()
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
        // 20 is the id of the viewModel variable
        if (20 == variableId) {
            setViewModel(variable as RegulationsViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: RegulationsViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        notifyPropertyChanged(20)
        super.requestRebind()
    }
}
