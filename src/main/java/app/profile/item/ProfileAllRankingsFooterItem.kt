/*
 * Declares a model-less FastAdapter row that inflates the all-rankings footer layout through data
 * binding and binds no data of its own.
 */
package app.profile.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding

import co.braterix.R

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import app.databinding2.SingleButtonBinding

class ProfileAllRankingsFooterItem : AbstractBindingItem<ViewBinding>() {

    init {
        // The identifier equals the view type, so every instance shares one id.
        identifier = R.id.itemProfileAllRankingsFooter.toLong()
    }

    override val type: Int
        get() = R.id.itemProfileAllRankingsFooter

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        DataBindingUtil.inflate<SingleButtonBinding>(inflater, R.layout.item_profile_all_rankings_footer, viewGroup, false)
}
