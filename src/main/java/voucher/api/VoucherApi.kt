/*
 * Retrofit endpoints for the current user: getVouchers returns the parsed voucher list, while
 * acceptContest returns the raw Response, so callers read its status instead of catching an
 * HttpException.
 */
package voucher.api

import co.braterix.vouchers.network.dto.VoucherResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface VoucherApi {

    @GET("/users/me/vouchers")
    suspend fun getVouchers(): List<VoucherResponse>

    @POST("/users/me/contests/{contest_id}/accept")
    suspend fun acceptContest(
        @Path("contest_id") contestId: String
    ): Response<Unit>
}
