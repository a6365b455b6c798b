/*
 * Renders a PlaceholderState as a FastAdapter row: createBinding inflates item_placeholder, then
 * bindView hands the whole model to the binding.
 */
package placeholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.braterix.R
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import app.databinding.ResultBinding

class PlaceholderItem(
        model: PlaceholderState
) : ModelAbstractBindingItem<PlaceholderState, ResultBinding>(model) {
    override val type: Int = R.id.itemPlaceholder

    init {
        // Every placeholder shares this fixed identifier, equal to its type id, and is marked
        // disabled for the adapter.
        identifier = R.id.itemPlaceholder.toLong()
        isEnabled = false
    }

    /**
     * Payloads are ignored; each bind sets the full model again.
     */
    override fun bindView(binding: ResultBinding, payloads: List<Any>) {
        binding.setModel(model)
    }

    /**
     * The parent is passed but the view is not attached to it.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ResultBinding =
            DataBindingUtil.inflate(
                    inflater,
                    R.layout.item_placeholder,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
            )
}
