/*
 * Converts stored voucher entities into domain vouchers, and network responses into entities for
 * storage.
 */
package co.braterix.vouchers.domain.mapper

import co.braterix.vouchers.network.dto.VoucherResponse
import app.data.voucher.VoucherEntity
import app.vouchers.model.Voucher

interface VoucherMapper {

  fun mapEntitiesToDomains(list: List<VoucherEntity>): List<Voucher>
  fun mapResponseToEntity(response: VoucherResponse): VoucherEntity
}
