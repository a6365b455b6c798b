/*
 * Holds what one voucher row binds: color, ids, texts and the terms link, with the cover image and
 * code optional.
 */
package voucher.item

data class VoucherItemState(
    val color: Int,
    val id: String,
    val contestId: String,
    val title: String,
    val description: CharSequence,
    val termsUrl: String,
    val coverImageUrl: String?,
    val code: String?,
    val codeVisible: Boolean
)
