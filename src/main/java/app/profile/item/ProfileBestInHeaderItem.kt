/*
 * Declares a model-less FastAdapter row that inflates the best-in header layout through data
 * binding and binds no data of its own.
 */
package app.profile.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding

import co.braterix.R

import com.mikepenz.fastadapter.binding.AbstractBindingItem

import app.databinding2.BaseOnlyBinding

class ProfileBestInHeaderItem : AbstractBindingItem<ViewBinding>() {

    init {
        // The id doubles as the view type, so all instances share one identifier.
        identifier = R.id.itemProfileBestInHeader.toLong()
    }

    override val type: Int
        get() = R.id.itemProfileBestInHeader

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        DataBindingUtil.inflate<BaseOnlyBinding>(inflater, R.layout.item_profile_best_in_header, viewGroup, false)
}
