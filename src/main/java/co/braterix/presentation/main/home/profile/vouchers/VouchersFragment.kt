/*
 * Shows vouchers in a RecyclerView and reacts to one-off events from VouchersViewModel.
 * onViewCreated registers the view model as a lifecycle observer and attaches the adapter. It then
 * starts two collectors that run only while the view is at least STARTED: one turns events into a
 * clipboard copy, a snackbar or a terms dialog, and the other passes each state list to the
 * adapter. Accepting the terms dialog calls back into the view model with the contest id, and
 * rejecting it shows a snackbar.
 */
package co.braterix.presentation.main.home.profile.vouchers

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import co.braterix.R
import text.fromHtml
import ui.showSnackbar
import app.vouchers.ContextHolder
import app.vouchers.CopyToClipboard
import app.vouchers.ShowTermsDialog
import vouchers.VouchersAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.RecyclerBinding
import dialog.FragmentResources
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.action.NavigationEvent
import app.action.ShowMessage

@AndroidEntryPoint
class VouchersFragment : Hilt_VouchersFragment<RecyclerBinding>() {

    override val layoutId: Int
        get() = R.layout.fragment_vouchers

    @Inject
    lateinit var vouchersAdapter: VouchersAdapter

    @Inject
    lateinit var resources: ContextHolder

    @Inject
    lateinit var acceptTermsDialog: FragmentResources

    private val viewModel: VouchersViewModel by viewModels()

    override fun onDestroyView() {
        // The injected adapter is a field of the fragment and outlives this view, so the recycler
        // view's link to it is cut before super runs.
        binding.recyclerView.adapter = null
        super.onDestroyView()
    }

    override fun onBindingCreated(binding: RecyclerBinding) {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This observes the fragment's lifecycle, not the view's. When the view is recreated,
        // adding the same observer again is ignored by the registry.
        lifecycle.addObserver(viewModel)
        binding.recyclerView.adapter = vouchersAdapter.adapter

        lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so no event is handled against a stopped view.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    it.handleUi()
                }
            }
        }

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted state is handed whole to submitList.
                viewModel.state.collect { vouchersAdapter.submitList(it) }
            }
        }
    }

    private fun NavigationEvent.handleUi() {
        when (this) {
            is CopyToClipboard -> {
                val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip label is empty, so only the text is copied.
                val clip = ClipData.newPlainText("", text)
                clipboard.setPrimaryClip(clip)
                binding.root.showSnackbar(resources.context.getString(R.string.voucher_details_copied_message))
            }
            is ShowMessage -> binding.root.showSnackbar(message)
            is ShowTermsDialog -> {
                val termsDialog = acceptTermsDialog
                val dialogContext = termsDialog.resources.context
                // The dialog is built on the injected helper's fragment, and its strings come from
                // the helper's context.
                val dialog = AlertDialog.Builder(termsDialog.fragment.requireContext())
                    .setTitle(dialogContext.getString(R.string.vouchers_accept_terms_dialog_title))
                    .setMessage(
                        dialogContext.getString(
                            R.string.vouchers_accept_terms_dialog_description,
                            "<a href='$termsUrl'>$termsUrl</a>"
                        ).fromHtml()
                    )
                    .setPositiveButton(dialogContext.getString(R.string.accept)) { _, _ -> viewModel.onVoucherTermsAccepted(contestId) }
                    .setNegativeButton(dialogContext.getString(R.string.reject)) { _, _ -> binding.root.showSnackbar(resources.context.getString(R.string.voucher_details_reject_rationale)) }
                    .create()

                // The dialog's views are created by show, so the message view can only be looked
                // up afterwards.
                dialog.show()

                // The message holds the terms link, so it has to be clickable
                val messageView = dialog.requireViewById<TextView>(android.R.id.message)
                messageView.movementMethod = LinkMovementMethod.getInstance()

                // The link colour is taken from the same context as the dialog strings.
                messageView.setLinkTextColor(
                    ContextCompat.getColor(dialogContext, R.color.colorPrimary)
                )
            }
        }
    }
}
