package co.braterix.vouchers.network.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only title, description, cover_destination_url and cover_url may be absent or null. Every other
 * key must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class ContestResponse(
    @Json(name = "id") val contestId: String,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "organizer_name") val organizerName: String,
    @Json(name = "cover_destination_url") val coverDestinationUrl: String?,
    @Json(name = "terms_url") val termsUrl: String,
    @Json(name = "cover_url") val coverImageUrl: String?,
    @Json(name = "accepted_terms") val acceptedTerms: Boolean,
    @Json(name = "category") val category: ContestCategoryResponse,
    @Json(name = "color") val color: String,
)
