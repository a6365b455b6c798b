package app.vouchers

import co.braterix.presentation.main.home.profile.vouchers.item.VoucherCodeClickHook
import com.mikepenz.fastadapter.GenericItem

data class VouchersState(

  val placeholderItem: List<GenericItem>,
  val showPlaceholder: Boolean,

  val voucherItems: List<GenericItem>,

  val clickVoucherCode: VoucherCodeClickHook

) {
  val clickItems: List<VoucherCodeClickHook> = listOf(
      clickVoucherCode
  )
}
