package app.profile.item

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding

import co.braterix.R

import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

import app.databinding2.QuizResultBinding

class ProfileHeaderItem(model: ProfileHeaderItemState) : ModelAbstractBindingItem<ProfileHeaderItemState, ViewBinding>(model) {

    init {
        // A fixed identifier means the adapter sees every profile header as one item, whatever its
        // model.
        identifier = R.id.itemProfileHeader.toLong()
    }

    override val type: Int
        get() = R.id.itemProfileHeader

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) =
        DataBindingUtil.inflate<QuizResultBinding>(inflater, R.layout.item_profile_header, viewGroup, false)

    override fun bindView(
        binding: ViewBinding, payloads: List<Any>
    ) {
        (binding as QuizResultBinding).run {
            // The base binding runs first, then the model goes to the layout through setViewModel,
            // which schedules the rebind (assigning the field alone would show the first model only).
            super.bindView(this, payloads)
            setViewModel(model)
        }
    }
}
