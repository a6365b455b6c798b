/*
 * Handles purchase updates for BillingViewModel, borrowing its scope, dispatcher, exception
 * handler, client and event sending. On OK, each purchased but unacknowledged purchase is verified
 * with the backend and then passed to the acknowledge flow. Other response codes are either only
 * logged or turned into user-facing events.
 */
package co.braterix.presentation.main.common.billing

import androidx.lifecycle.viewModelScope
import billing.AlreadyOwnedEvent
import co.braterix.R
import co.braterix.billing.network.dto.GooglePaymentDto
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import app.action.ShowMessage as ShowMessageEvent
import logging.Log2
import kotlinx.coroutines.launch

class BillingPurchaseListener(private val viewModel: BillingViewModel) : PurchasesUpdatedListener {
	override fun onPurchasesUpdated(result: BillingResult, purchases: List<Purchase>?) {
		viewModel.apply {
			when (result.responseCode) {
				BillingResponseCode.OK -> {
					// Only completed purchases that have not been acknowledged yet are processed.
					purchases.orEmpty()
						.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED && !it.isAcknowledged }
						.forEach {
							// Each purchase gets its own coroutine; if verification throws, accept
							// is not called for that purchase.
							viewModelScope.launch(exceptionHandler + dispatcher.io) {
								verifyPurchase.verifyGooglePayment(GooglePaymentDto(it.originalJson, it.signature))
								purchaseFlow.accept(billingClient, it)
							}
						}
				}
				BillingResponseCode.USER_CANCELED -> Log2.i("The user canceled purchase.")
				BillingResponseCode.SERVICE_UNAVAILABLE -> Log2.i("The service is unavailable.")
				BillingResponseCode.ITEM_UNAVAILABLE -> send(ShowMessageEvent(resources.context.getString(R.string.purchase_unavailable)))
				// Already-owned is reported as its own event rather than as a text message.
				BillingResponseCode.ITEM_ALREADY_OWNED -> send(AlreadyOwnedEvent)
				else -> send(ShowMessageEvent(resources.context.getString(R.string.purchase_error)))
			}
		}
	}
}
