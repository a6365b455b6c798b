/*
 * Moshi-generated JSON body with two required strings, recipe and signature, under those same key
 * names.
 */
package co.braterix.billing.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GooglePaymentDto(

    @Json(name = "recipe")
    val recipe: String,

    @Json(name = "signature")
    val signature: String
)
