/*
 * Turns the voucher list from the data provider into screen state and sends one-off navigation
 * events for clicks on voucher codes. The stored list flows through the map below into a
 * VouchersState, which carries a placeholder, an empty flag, one item per voucher and a click hook
 * pointing back at onCodeClicked. A click either copies a code or asks for the terms dialog.
 * Accepting terms and the lifecycle's create step each start background work that changes the
 * stored list.
 */
package co.braterix.presentation.main.home.profile.vouchers

import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.presentation.main.home.profile.vouchers.item.VoucherCodeClickHook
import co.braterix.vouchers.domain.usecase.AcceptVoucherTerms
import co.braterix.vouchers.domain.usecase.DownloadVouchers
import ui.helpers.parseHexColor
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import text.fromHtml
import app.vouchers.ResourcesHolder
import app.vouchers.ResourcesWrapper
import app.vouchers.model.Voucher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.action.NavigationEvent
import placeholder.PlaceholderItem
import placeholder.PlaceholderState
import app.di.DataProvider
import voucher.item.VoucherItem
import voucher.item.VoucherItemState
import app.vouchers.CopyToClipboard
import app.vouchers.ShowTermsDialog
import app.vouchers.VouchersState

class VouchersViewModel(
    dataProvider: DataProvider,
    private val voucherRepository: AcceptVoucherTerms,
    private val dispatcher: DispatcherProvider,
    private val downloadUseCase: DownloadVouchers,
    val errorFactory: ResourcesWrapper,
    private val stateFactory: ResourcesHolder
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Sharing starts only when the first collector arrives, which is after construction, so the
     * mapping can use members declared further down. With no stop timeout, it stops as soon as the
     * last collector leaves and restarts on the next one.
     */
    val state: StateFlow<VouchersState> = dataProvider.observeAll()
        .map { all ->
            @Suppress("UNCHECKED_CAST")
            val vouchers = all as List<Voucher>
            val context = stateFactory.resources.context

            val icon = ContextCompat.getDrawable(context, R.drawable.ic_giftcard)
            val info = context.getString(R.string.vouchers_placeholder_info)

            val placeholderItems = listOf<PlaceholderItem>(
                PlaceholderItem(
                    PlaceholderState(icon, info, "", false)
                )
            )

            // For example, zero vouchers give isEmpty true and an empty item list, while the
            // placeholder item is built either way.
            val isEmpty = vouchers.isEmpty()

            val hookData = vouchers.map { voucher ->
                val color = voucher.color.parseHexColor()

                val voucherId = voucher.id
                val contestId = voucher.contestId
                val title = voucher.title.orEmpty()
                // A null description becomes an empty string before the HTML is parsed.
                val description = voucher.description.orEmpty().fromHtml()
                val termsUrl = voucher.termsUrl
                val coverImageUrl = voucher.coverImageUrl
                // The real code is only shown once the voucher terms were accepted
                val code = when {
                    voucher.acceptedTerms -> voucher.code
                    else -> context.getString(R.string.vouchers_get_coupon)
                }
                val acceptedTerms = voucher.acceptedTerms
                val itemState = VoucherItemState(
                    color,
                    voucherId,
                    contestId,
                    title,
                    description,
                    termsUrl,
                    coverImageUrl,
                    code,
                    acceptedTerms
                )

                VoucherItem(itemState)
            }

            VouchersState(
                placeholderItems,
                isEmpty,
                hookData,
                VoucherCodeClickHook(::onCodeClicked)
            )
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            VouchersState(listOf(), false, listOf(), VoucherCodeClickHook())
        )

    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * This is a rendezvous channel, so send suspends until a collector takes the event. Each event
     * reaches only one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    fun send(event: NavigationEvent) {
        // Launching keeps callers from suspending. A pending event waits until it is collected or
        // the scope is cancelled.
        viewModelScope.launch { eventChannel.send(event) }
    }

    private fun onCodeClicked(item: VoucherItemState) {
        if (item.codeVisible) {
            // A visible but null code sends nothing.
            item.code?.let {
                send(CopyToClipboard(it))
            }
        } else {
            // The terms dialog gets the contest id that onVoucherTermsAccepted later receives.
            send(ShowTermsDialog(item.contestId, item.termsUrl))
        }
    }

    fun onVoucherTermsAccepted(contestId: String) {
        // The reload writes the vouchers to Room, which refuses the main thread.
        viewModelScope.launch(exceptionHandler + dispatcher.io) { voucherRepository(contestId) }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // Each create callback starts a new download, and any failure goes to the exception
        // handler.
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            downloadUseCase()
        }
    }

}
