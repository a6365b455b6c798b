/*
 * Holds one contest voucher as immutable values with data-class equality and copy; @JvmField lets
 * Java read the fields directly, without getters.
 */
package app.data.voucher

data class VoucherEntity (
    @JvmField val id: String,
    @JvmField val contestId: String,
    @JvmField val code: String?,
    @JvmField val title: String?,
    @JvmField val description: String?,
    @JvmField val organizerName: String,
    @JvmField val coverDestinationUrl: String?,
    @JvmField val termsUrl: String,
    @JvmField val coverImageUrl: String?,
    @JvmField val acceptedTerms: Boolean,
    @JvmField val categoryLabel: String,
    @JvmField val color: String
)
