/*
 * Fetches all vouchers from the API, maps each response to an entity and stores the list through
 * insertPlans.
 */
package co.braterix.vouchers.domain.usecase

import voucher.api.VoucherApi
import co.braterix.vouchers.domain.mapper.VoucherMapper
import app.data.voucher.VoucherDao

class DownloadVouchers(
  private val api: VoucherApi,
  private val dao: VoucherDao,
  private val mapper: VoucherMapper
) {

  suspend operator fun invoke() {
    val entities = api.getVouchers()
      .map { mapper.mapResponseToEntity(it) }
    dao.insertPlans(entities)
  }
}
