package app.report

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.TitleBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * The header above the questions of the report screen; its text comes from the layout.
 */
class PlayerInfoViewItem : AbstractBindingItem<TitleBinding>() {
    override val type: Int = R.id.itemReportQuestionsHeader

    init {
        identifier = R.id.itemReportQuestionsHeader.toLong()
        isEnabled = false
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): TitleBinding =
        DataBindingUtil.inflate(inflater, R.layout.item_report_questions_header, parent, false)
}
