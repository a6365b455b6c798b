package co.braterix.presentation.main.common.billing

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import billing.BillingErrorFactory
import billing.BillingResources
import co.braterix.account.usecase.AccountUseCase
import co.braterix.billing.flow.PurchaseFlow
import dispatchers.DispatcherProvider
import events.ShowMessageEvent
import events.ViewEvent
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.billing.BillingClientFactory
import purchase.BillingConnection
import app.billing.BillingFlowLauncher
import purchase.BillingFlowRequest
import purchase.ProductDetailsProvider

class BillingViewModel(
	factory: BillingClientFactory,
	internal val purchaseFlow: PurchaseFlow,
	private val purchaseLauncher: BillingConnection,
	internal val dispatcher: DispatcherProvider,
	private val errorFactory: BillingErrorFactory,
	private val billingConnector: BillingFlowLauncher,
	private val productDetails: ProductDetailsProvider,
	internal val resources: BillingResources,
	internal val verifyPurchase: AccountUseCase,
) : ViewModel(), DefaultLifecycleObserver {

	/**
	 * The listener gets this view model so purchase results can use its scope, handler and
	 * channel. It is created at construction, so the client exists before onCreate hands it to the
	 * connection.
	 */
	internal val billingClient = factory.create(BillingPurchaseListener(this))
	private val eventChannel = Channel<ViewEvent>()
	val eventFlow = eventChannel.receiveAsFlow()

	/**
	 * Failures here only show a message. No state is reset.
	 */
	internal val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
		send(ShowMessageEvent(errorFactory.create(throwable).message))
	}

	fun launchBillingFlow(activity: FragmentActivity) {
		// Without product details nothing is launched and no event is sent.
		productDetails.details.ifPresent { params ->
			billingConnector.launch(BillingFlowRequest(activity, billingClient, params))
		}
	}

	internal fun send(event: ViewEvent) {
		viewModelScope.launch { eventChannel.send(event) }
	}

	override fun onCreate(owner: LifecycleOwner) {
		super.onCreate(owner)
		// The connection must hold the client before connect is called.
		purchaseLauncher.client = billingClient
		purchaseLauncher.connect()
	}

	override fun onDestroy(owner: LifecycleOwner) {
		super.onDestroy(owner)
		// The connection is only closed while no purchase is still being handled.
		if (purchaseLauncher.client.isReady && !purchaseLauncher.purchaseTracker.isPurchaseInProgress()) {
			purchaseLauncher.client.endConnection()
		}
	}
}
