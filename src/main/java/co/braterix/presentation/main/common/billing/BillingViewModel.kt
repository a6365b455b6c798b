/*
 * Owns a billing client whose purchase listener points back at this view model, and shares its
 * scope, dispatcher, handler and client with that listener through internal fields. onCreate hands
 * the client to the connection object and starts connecting. launchBillingFlow then wraps the
 * product details with the activity and client for the launcher. onDestroy ends the connection
 * only when it is ready and not busy.
 */
package co.braterix.presentation.main.common.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingErrorFactory
import app.context.ContextHolder as BillingResources
import co.braterix.account.usecase.AccountUseCase
import co.braterix.billing.flow.AcknowledgePurchase as PurchaseFlow
import dispatchers.DispatcherProvider
import app.action.NavigationEvent as ViewEvent
import app.login.ViewModelExceptionHandler
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.billing.BillingClientFactory
import app.billing.ProductDetailsQueryListener as BillingConnection
import app.billing.BillingFlowLauncher
import app.billing.LaunchBillingHolder as BillingFlowRequest
import app.billing.ProductDetailsSupplier as ProductDetailsProvider

class BillingViewModel internal constructor(
	factory: BillingClientFactory,
	internal val purchaseFlow: PurchaseFlow,
	private val purchaseLauncher: BillingConnection,
	internal val dispatcher: DispatcherProvider,
	val errorFactory: BillingErrorFactory,
	private val billingConnector: BillingFlowLauncher,
	private val productDetails: ProductDetailsProvider,
	internal val resources: BillingResources,
	internal val verifyPurchase: AccountUseCase,
) : ViewModel(), DefaultLifecycleObserver {

	/**
	 * The listener receives this before the fields below are initialized, so it must only be
	 * invoked after construction completes, which the connection started in onCreate allows.
	 */
	internal val billingClient = factory.createBillingClient(BillingPurchaseListener(this))
	private val eventChannel = Channel<ViewEvent>()
	val eventFlow = eventChannel.receiveAsFlow()

	internal val exceptionHandler = ViewModelExceptionHandler(this)

	fun launchBillingFlow(activity: FragmentActivity) {
		// When the supplier holds no details, nothing is launched.
		productDetails.get().ifPresent { params ->
			billingConnector.accept(BillingFlowRequest(activity, billingClient, listOf(params as ProductDetailsParams)))
		}
	}

	fun send(event: ViewEvent) {
		viewModelScope.launch { eventChannel.send(event) }
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		// The client is assigned before connecting, and onDestroy later reads the same client to
		// decide whether to end the connection.
		purchaseLauncher.client = billingClient
		purchaseLauncher.startBillingConnection()
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		// The connection is only closed while no purchase is still being handled.
		if (purchaseLauncher.client.isReady && !purchaseLauncher.connectionState.isBusy) {
			purchaseLauncher.client.endConnection()
		}
	}
}
