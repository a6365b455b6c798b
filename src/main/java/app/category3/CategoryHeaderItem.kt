package app.category3

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.ItemCategoryHeaderBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class CategoryHeaderItem : AbstractBindingItem<ItemCategoryHeaderBinding>() {

    init {
        identifier = R.id.itemCategoryHeader.toLong()
    }
    override val type: Int
        get() = R.id.itemCategoryHeader

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ItemCategoryHeaderBinding {
        return ItemCategoryHeaderBinding.inflate(inflater, parent, false)
    }


}
