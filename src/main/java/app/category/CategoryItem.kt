/*
 * Wraps a CategoryItemState as a FastAdapter list row. The row's layout is inflated through data
 * binding, and the whole state is handed to the binding as its view model.
 */
package app.category

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.ProfileBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class CategoryItem(
    state: CategoryItemState,
) : ModelAbstractBindingItem<CategoryItemState, ProfileBinding>(state) {
    init {
        // The stable adapter id is the hash of the category's string id widened to Long, so rows
        // with equal ids get equal identifiers.
        identifier = state.identifier.hashCode().toLong()
    }

    override fun bindView(binding: ProfileBinding, payloads: List<Any>) {
        binding.setViewModel(model)
    }

    override val type: Int
        get() = R.id.itemCategory

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?) =
        DataBindingUtil.inflate<ProfileBinding>(inflater, R.layout.item_category, parent, false)
}
