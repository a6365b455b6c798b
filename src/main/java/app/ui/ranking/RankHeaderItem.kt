/*
 * Shows a RankHeaderItemState in a FastAdapter list: createBinding inflates the rank header
 * layout, and bindView hands the model to the binding after the base class binds. Type and
 * identifier share one resource id, so two such headers in one list would have the same
 * identifier.
 */
package app.ui.ranking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import co.braterix.R

import app.databinding2.ImageProgressBinding

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class RankHeaderItem(item: RankHeaderItemState) : ModelAbstractBindingItem<RankHeaderItemState, ImageProgressBinding>(item) {
    override val type: Int
        get() = R.id.itemRankHeader

    init {
        identifier = R.id.itemRankHeader.toLong()
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ImageProgressBinding {
        return DataBindingUtil.inflate(inflater, R.layout.item_rank_header, parent, false, DataBindingUtil.getDefaultComponent())
    }

    override fun bindView(binding: ImageProgressBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.setModel(model)
    }

}
