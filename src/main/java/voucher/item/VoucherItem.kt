/*
 * Shows one VoucherItemState through the item_voucher layout, whose generated binding class is
 * ProfileHeaderBinding. createBinding inflates that layout, and bindView casts the binding back to
 * ProfileHeaderBinding and sets the state as its user variable.
 */
package voucher.item

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.viewbinding.ViewBinding
import app.databinding2.ProfileHeaderBinding
import co.braterix.R
import com.mikepenz.fastadapter.binding.ModelAbstractBindingItem

class VoucherItem(model: VoucherItemState) :
    ModelAbstractBindingItem<VoucherItemState, ViewBinding>(model) {

    init {
        // The identifier is the hash of the voucher id, so the adapter matches the same voucher
        // across list updates.
        identifier = model.id.hashCode().toLong()
    }

    override fun bindView(binding: ViewBinding, payloads: List<Any>) {
        // This cast holds only because createBinding always inflates ProfileHeaderBinding.
        binding as ProfileHeaderBinding
        super.bindView(binding, payloads)
        binding.setUser(model)
    }

    override val type: Int = R.id.itemVoucher

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return DataBindingUtil.inflate<ProfileHeaderBinding>(
            inflater,
            R.layout.item_voucher,
            parent,
            false,
            DataBindingUtil.getDefaultComponent()
        )
    }
}
