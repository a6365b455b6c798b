/*
 * Describes a contest as received in JSON, with some Kotlin names differing from their keys (id
 * becomes contestId, cover_url becomes coverImageUrl). Title, description, cover destination and
 * cover image may be null; every other field, the nested category included, is required.
 */
package co.braterix.vouchers.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContestResponse(
    @Json(name = "id") @JvmField val contestId: String,
    @Json(name = "title") @JvmField val title: String?,
    @Json(name = "description") @JvmField val description: String?,
    @Json(name = "organizer_name") @JvmField val organizerName: String,
    @Json(name = "cover_destination_url") @JvmField val coverDestinationUrl: String?,
    @Json(name = "terms_url") @JvmField val termsUrl: String,
    @Json(name = "cover_url") @JvmField val coverImageUrl: String?,
    @Json(name = "accepted_terms") @JvmField val acceptedTerms: Boolean,
    @Json(name = "category") @JvmField val category: ContestCategoryResponse,
    @Json(name = "color") @JvmField val color: String,
)
