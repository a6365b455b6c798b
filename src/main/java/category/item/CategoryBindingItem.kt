/*
 * Renders three kinds of list row (category label, FAQ entry, invitation header) with one item
 * class, choosing the model, layout, binding class, view type and identifier from a private
 * viewType that the constructor sets. createBinding inflates the layout for that kind, and
 * bindView casts the binding back to the matching class before setting the model variable. The
 * three switches on viewType must stay in step: each treats any value other than 1 or 2 as a
 * category label.
 */
package category.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import app.databinding2.AnswerChipBinding
import app.databinding2.SettingsBinding
import app.databinding2.UserStatsBinding
import app.faq.FaqState
import app.result.ResultTextModel
import co.braterix.R
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class CategoryBindingItem : ModelAbstractBindingItem<Any, ViewBinding> {

    // 0: category label, 1: FAQ entry, 2: invitation header
    private val viewType: Int

    constructor(model: ResultTextModel) : super(model) {
        viewType = 2
        // The header's identifier is a fixed resource id rather than model data, so every
        // invitation header item gets the same identifier.
        identifier = R.id.itemInvitationHeader.toLong()
    }

    constructor(model: FaqState) : super(model) {
        viewType = 1
        // The identifier is the hash of the question text, so two FAQ entries with equal questions
        // get the same identifier.
        identifier = model.question.hashCode().toLong()
    }

    constructor(model: CategoryLabelState) : super(model) {
        viewType = 0
        // The identifier comes from the color alone, so labels sharing a color share an
        // identifier.
        identifier = model.color.toLong()
    }

    override fun bindView(binding: ViewBinding, payloads: List<Any>) {
        when (viewType) {
            1 -> {
                // This cast relies on createBinding having inflated item_faq for the same
                // viewType; a mismatched binding throws ClassCastException here.
                binding as UserStatsBinding
                super.bindView(binding, payloads)
                binding.setStats(model as FaqState)
            }
            2 -> {
                binding as SettingsBinding
                super.bindView(binding, payloads)
                binding.setViewModel(model as ResultTextModel)
            }
            else -> {
                binding as AnswerChipBinding
                super.bindView(binding, payloads)
                binding.setChip(model as CategoryLabelState)
            }
        }
    }

    /**
     * FastAdapter uses this value as the view type, so each of the three layouts gets its own view
     * holders for recycling.
     */
    override val type: Int
        get() = when (viewType) {
            1 -> R.id.itemFaq
            2 -> R.id.itemInvitationHeader
            else -> R.id.itemCategoryLabel
        }
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return when (viewType) {
            1 -> {
                DataBindingUtil.inflate<UserStatsBinding>(
                    inflater,
                    R.layout.item_faq,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
            }
            2 -> {
                DataBindingUtil.inflate<SettingsBinding>(
                    inflater,
                    R.layout.item_invitation_header,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
            }
            else -> {
                DataBindingUtil.inflate<AnswerChipBinding>(
                    inflater,
                    R.layout.item_category_label,
                    parent,
                    false,
                    DataBindingUtil.getDefaultComponent()
                )
            }
        }
    }
}
