package app.pagination

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FrameBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * The progress row at the end of a paged list.
 */
class PaginationLoaderItem : AbstractBindingItem<FrameBinding>() {

    init {
        // Every loader row shares this identifier, so a list holds at most one.
        identifier = R.id.itemPaginationLoader.toLong()
        isEnabled = false
    }

    override val type: Int
        get() = R.id.itemPaginationLoader

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FrameBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_pagination_loader, parent, false)
}
