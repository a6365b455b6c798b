/*
 * List item that shows a banner ad in a category list. The binding is inflated from the banner
 * layout without attaching it to the parent. Each bind builds a new AdView from the item's state,
 * loads it and swaps it into the container.
 */
package app.category2

import ads.AdBannerState
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.databinding2.FrameBinding
import co.braterix.R
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class CategoryAdItem(val state: AdBannerState) : AbstractBindingItem<FrameBinding>() {

    override val type: Int
        get() = R.id.itemCategoryAd

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FrameBinding {
        return DataBindingUtil.inflate<FrameBinding>(
            inflater,
            R.layout.item_category_ad_banner,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )!!
    }

    override fun bindView(binding: FrameBinding, payloads: List<Any>) {
        val adView: FrameLayout = binding.container
        // Replace whatever the container holds with a fresh banner for this state.
        val view: BaseAdView = AdView(adView.context)
        view.setAdSize(state.adSize)
        view.adUnitId = state.adUnitId
        view.loadAd(state.adRequest)
        // Banners already in a recycled container are destroyed before removal, so only the new
        // one remains.
        for (i in 0 until adView.childCount) (adView.getChildAt(i) as? BaseAdView)?.destroy()
        adView.removeAllViews()
        adView.addView(view)
    }

    init {
        // The identifier equals the type id, so all ad items share one identifier.
        this.identifier = R.id.itemCategoryAd.toLong()
    }
}
