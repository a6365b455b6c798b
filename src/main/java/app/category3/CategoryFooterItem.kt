package app.category3

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.ButtonsBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

class CategoryFooterItem : AbstractBindingItem<ButtonsBinding>() {

    init {
        identifier = R.id.itemCategoryFooter.toLong()
    }
    override val type: Int
        get() = R.id.itemCategoryFooter

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): ButtonsBinding {
        return DataBindingUtil.inflate(inflater, R.layout.item_category_footer, parent, false)
    }


}
