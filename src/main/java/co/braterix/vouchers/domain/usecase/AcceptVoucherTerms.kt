/*
 * Accepts a voucher's contest terms, then refreshes the stored vouchers only when the server
 * reports success.
 */
package co.braterix.vouchers.domain.usecase

import voucher.api.VoucherApi

class AcceptVoucherTerms(
  private val api: VoucherApi,
  private val downloadVouchers: DownloadVouchers
) {

  suspend operator fun invoke(voucherId: String) {
    val response = api.acceptContest(voucherId)
    if (!response.isSuccessful) {
      return
    }
    
    downloadVouchers()
  }
}
