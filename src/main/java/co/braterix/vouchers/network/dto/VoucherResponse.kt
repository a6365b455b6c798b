/*
 * A voucher as received in JSON: a required id and nested contest, plus an optional code.
 */
package co.braterix.vouchers.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VoucherResponse(
    @Json(name = "id") @JvmField val id: String,
    @Json(name = "contest") @JvmField val contest: ContestResponse,
    @Json(name = "code") @JvmField val code: String?,
)
