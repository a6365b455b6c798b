/*
 * Renders one notification row in a FastAdapter list by inflating item_notification through data
 * binding and handing it a NotificationItemState. The model's integer identifier becomes the item
 * id, so rows with equal identifiers are treated as the same item.
 */
package app.notification

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.StatsHeaderBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class NotificationItem(state: NotificationItemState) :
  ModelAbstractBindingItem<NotificationItemState, StatsHeaderBinding>(state) {

  init {
    // Widens the Int identifier to the Long that the adapter expects.
    identifier = model.identifier.toLong()
  }

  override fun bindView(binding: StatsHeaderBinding, payloads: List<Any>) {
    super.bindView(binding, payloads)
    // Gives the layout the whole state object, so it reads its text and colors from it.
    binding.setViewModel(model)
  }

  override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): StatsHeaderBinding {
    return DataBindingUtil.inflate(inflater, R.layout.item_notification, parent, false)
  }

  /**
   * Layout id that marks this item's view type within the adapter.
   */
  override val type = R.id.itemNotification
}
