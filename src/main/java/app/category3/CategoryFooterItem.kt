package app.category3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemCategoryFooterBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class CategoryFooterItem : AbstractBindingItem<ItemCategoryFooterBinding>() {

    init {
        identifier = R.id.itemCategoryFooter.toLong()
    }
    override val type: Int
        get() = R.id.itemCategoryFooter

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCategoryFooterBinding {
        return ItemCategoryFooterBinding.inflate(inflater, parent, false)
    }


}
