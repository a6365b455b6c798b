/*
 * A no-op voucher click handler, used when no listener is supplied.
 */
package co.braterix.presentation.main.home.profile.vouchers.item

import voucher.item.VoucherItemState

internal val DefaultVoucherClick: (VoucherItemState) -> Unit = {}
