package co.braterix.vouchers.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * code may be absent or null; id and contest are required.
 */
@JsonClass(generateAdapter = true)
data class VoucherResponse(
    @Json(name = "id") val id: String,
    @Json(name = "contest") val contest: ContestResponse,
    @Json(name = "code") val code: String?,
)
