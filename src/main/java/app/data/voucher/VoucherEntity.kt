package app.data.voucher

/**
 * Only code, title, description and the two cover fields may be null.
 */
data class VoucherEntity (
    val id: String,
    val contestId: String,
    val code: String?,
    val title: String?,
    val description: String?,
    val organizerName: String,
    val coverDestinationUrl: String?,
    val termsUrl: String,
    val coverImageUrl: String?,
    val acceptedTerms: Boolean,
    val categoryLabel: String,
    val color: String
)
