/*
 * Holds a contest category's id and label, both required non-null strings.
 */
package co.braterix.vouchers.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestCategoryResponse(
    @Json(name = "id") @JvmField val id: String,
    @Json(name = "label") @JvmField val label: String,
)
