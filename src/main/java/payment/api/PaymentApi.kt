/*
 * Retrofit endpoint that posts a Google payment record as the JSON body and returns nothing; a
 * non-2xx reply is thrown as an exception.
 */
package payment.api

import co.braterix.billing.network.dto.GooglePaymentDto
import retrofit2.http.Body
import retrofit2.http.POST

internal interface PaymentApi {

    @POST("/payments/android")
    suspend fun submitPayment(
        @Body payment: GooglePaymentDto
    )
}
