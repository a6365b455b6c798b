package app.category3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.PlaceholderBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class CategoryHeaderItem : AbstractBindingItem<PlaceholderBinding>() {

    init {
        identifier = R.id.itemCategoryHeader.toLong()
    }
    override val type: Int
        get() = R.id.itemCategoryHeader

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): PlaceholderBinding {
        return DataBindingUtil.inflate(inflater, R.layout.item_category_header, parent, false)
    }


}
