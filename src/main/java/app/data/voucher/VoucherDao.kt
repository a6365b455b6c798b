package app.data.voucher

/**
 * Writes the vouchers table.
 */
interface VoucherDao {

    /**
     * Replaces every stored voucher with [vouchers].
     */
    suspend fun insertPlans(vouchers: List<VoucherEntity>)
}
