/*
 * Adapts one UserItemState to a FastAdapter list row backed by data binding: the constructor
 * derives the row id, createBinding inflates the item_user layout, and bindView hands the state to
 * the binding after the base class runs.
 */
package useritem

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import co.braterix.R
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem
import app.databinding2.QuestionCardBinding

class UserItem(state: UserItemState) :
    ModelAbstractBindingItem<UserItemState, QuestionCardBinding>(state) {
    init {
        // The id is the hash of the string identifier, so two distinct identifiers can share an
        // id.
        identifier = model.identifier.hashCode().toLong()
    }

    override val type: Int
        get() = R.id.itemUser

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): QuestionCardBinding {
        val binding: QuestionCardBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.item_user,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
        return binding
    }

    override fun bindView(binding: QuestionCardBinding, payloads: List<Any>) {
        super.bindView(binding, payloads)
        binding.setQuestion(model)
    }
}
