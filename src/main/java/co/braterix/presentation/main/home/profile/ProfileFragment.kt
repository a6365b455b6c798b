/*
 * Shows a profile screen: it binds a `ProfileViewModel` to the layout, fills a grid list from
 * `profileAdapter`, and turns the view model's events into navigation, popups, sharing and
 * screenshots. While the view is at least STARTED, two coroutines collect the view model: `state`
 * goes into `profileAdapter.update` and `eventFlow` goes into `handleEvent`. `handleEvent` first
 * closes any open options popup and then picks one action by event type. The open popup lives in
 * `popupWindow.popupWindow`, which `handleEvent` and `onDestroyView` both share. Because events
 * are only handled while the view is started, `binding` can be used inside the handler.
 */
package co.braterix.presentation.main.home.profile

import app.action.NavigateBack
import app.action.NavigationEvent
import app.action.ShareScreenShot
import app.action.TakeScreenShot
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.ActionOnlyNavDirections
import co.braterix.R
import co.braterix.base.android.fragment.BindingFragment
import co.braterix.base.android.permission.PermissionsRequest
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.MainTab
import co.braterix.presentation.main.home.categories.CategoriesType
import androidx.core.view.drawToBitmap
import androidx.databinding.DataBindingUtil
import app.databinding2.ProfileSectionBinding
import ui.showSnackbar
import co.braterix.presentation.main.home.profile.report.ReportUserDialogNavigation
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProfileBinding2
import app.gameinit.GameInitBackCallback
import javax.inject.Inject
import helpers.f_2
import kotlinx.coroutines.launch
import navigation.ActionProfileToCategoryDetails
import navigation.ActionProfileToRanksCategories
import profile.actions.ActionOtherProfileToCategoryDetails
import profile.actions.ActionOtherProfileToGameCategories
import profile.actions.ActionOtherProfileToRanksCategories
import profile.actions.ActionOtherProfileToReportUser
import app.profile.ui.AndroidContextResources
import app.profile.ui.FragmentHolder
import app.profile.ui.GameFinishedUseCasesSupplier
import app.profile.ui.NavigateToCategoryDetails
import app.profile.ui.NavigateToContact
import app.profile.ui.NavigateToGameCategories
import app.profile.ui.NavigateToRanksCategories
import app.profile.ui.NavigateToReportUser
import app.profile.ui.ProfileCloseMarker
import app.profile.ui.ProfileOpenMarker
import app.profile.ui.ProfilePopupHelper
import app.profile.ui.RankAdapters
import app.profile.ui.RankEntryMarker
import app.profile.ui.RankSpanSizeLookup
import app.profile.ui.RanksCloseMarker
import app.profile.ui.RanksOpenMarker
import app.profile.ui.ShareCloseMarker
import app.profile.ui.ShareOpenMarker
import ui.helpers.setupGrid
import ads.InterstitialAdsCoordinator

@AndroidEntryPoint
abstract class ProfileFragment : Hilt_ProfileFragment<ProfileBinding2>() {
    @Inject lateinit var resources: AndroidContextResources
    /**
     * Only used to build the `RankSpanSizeLookup` that lays out the grid in `onViewCreated`.
     */
    @Inject lateinit var spanSize: GameFinishedUseCasesSupplier
    @Inject lateinit var navigation: FragmentHolder
    @Inject lateinit var permissions: PermissionsRequest
    /**
     * Gives the list its `fastAdapter` and takes every state the view model emits through
     * `update`.
     */
    @Inject lateinit var profileAdapter: RankAdapters
    /**
     * Only its `permissions` list is read, as the permissions to request below API 33 in the
     * `TakeScreenShot` branch.
     */
    @Inject lateinit var externalStoragePermissions: InterstitialAdsCoordinator
    /**
     * Its `popupWindow` property holds the options popup that is showing, or null when none is
     * open.
     */
    @Inject lateinit var popupWindow: ProfilePopupHelper

    /**
     * The view model is scoped to this fragment and outlives view recreation; `onViewCreated` also
     * adds it as an observer of the fragment's lifecycle.
     */
    val viewModel: ProfileViewModel by viewModels()

    override val layoutId: Int get() = R.layout.fragment_profile

    /**
     * Lets the layout's binding expressions read and call the view model.
     */
    override fun onBindingCreated(binding: ProfileBinding2) {
        binding.viewModel = viewModel
    }

    /**
     * Looks up `profileHeaderView` in the activity's view tree, not in this fragment's binding.
     * `requireViewById` throws if the header is missing, and `drawToBitmap` throws if the header
     * has not been laid out yet.
     */
    private fun takeScreenshot() {
        val bitmap = requireActivity()
            .requireViewById<ConstraintLayout>(R.id.profileHeaderView)
            .drawToBitmap()

        viewModel.createScreenShot(bitmap)
    }

    override fun onDestroyView() {
        // Each event handler also clears the popup. It is closed here too, because it is anchored
        // to moreButton in the binding that is about to be destroyed.
        popupWindow.popupWindow?.dismiss()
        // Clearing the reference means the next `ShareCloseMarker` event builds a fresh popup.
        popupWindow.popupWindow = null
        // Setting the adapter to null unregisters it from the list that is being destroyed,
        // because the injected adapter is kept across view recreations.
        binding.postsList.adapter = null
        // `super` is called last so that `binding` can still be used in the lines above.
        super.onDestroyView()
    }

    companion object {
        /**
         * Lives in the companion, so the fragment is passed in explicitly. `run` makes it the
         * receiver, so names such as `navigation`, `binding` and `viewModel` resolve against it.
         */
        fun handleEvent(fragment: ProfileFragment, event: NavigationEvent) {
            fragment.run {
                // Every event, including the one that opens the popup, starts by closing whatever
                // popup is currently showing.
                popupWindow.popupWindow?.dismiss()
                popupWindow.popupWindow = null

                // Event types not listed in this `when` are ignored.
                when (event) {

                    is ShareScreenShot -> f_2.s(this, event.title, event.uri)

                    is ShareOpenMarker -> {
                        // `ActionOnlyNavDirections` carries only the action id and no arguments;
                        // the same pattern is used in the branches below.
                        navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionProfileToVouchers))
                    }

                    // Toggles the options popup anchored to the "more" button
                    is ShareCloseMarker -> {
                        val helper = popupWindow
                        val showing = helper.popupWindow?.isShowing ?: false
                        if (showing) {
                            helper.popupWindow?.dismiss()
                            helper.popupWindow = null
                        } else {
                            // Each dimension is converted to a whole number of pixels for the
                            // current screen density.
                            val width = helper.resources.resources
                                .getDimensionPixelSize(R.dimen.optionsPopupWindowWidth)
                            val horizontalOffset = helper.resources.resources
                                .getDimensionPixelSize(R.dimen.optionsPopupHorizontalOffset)
                            val verticalOffset = helper.resources.resources
                                .getDimensionPixelSize(R.dimen.optionsPopupVerticalOffset)
                            // The layout is inflated with no parent and not attached, because the
                            // `PopupWindow` hosts its root view.
                            val popupBinding = DataBindingUtil.inflate<ProfileSectionBinding>(helper.fragment.layoutInflater, R.layout.popup_my_profile_options, null, false)
                            // The popup's bindings reach the same view model as the fragment, so
                            // taps in the popup emit events that come back through this handler.
                            popupBinding.viewModel = viewModel
                            val window = PopupWindow(popupBinding.root, width, ViewGroup.LayoutParams.WRAP_CONTENT)
                            window.isOutsideTouchable = true
                            window.isFocusable = true
                            // The offsets are pixel sizes from dimens, measured from the
                            // lower-left corner of moreButton.
                            window.showAsDropDown(helper.fragment.binding.moreButton, horizontalOffset, verticalOffset)
                            // The window is stored so that the next event or `onDestroyView` can
                            // dismiss it.
                            helper.popupWindow = window
                        }
                    }

                    is ProfileOpenMarker -> {
                        navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionProfileToInvitations))
                    }
                    is ProfileCloseMarker -> {
                        navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionProfileToSettings))
                    }

                    is RankEntryMarker -> {
                        navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionProfileToAbout))
                    }
                    is RanksOpenMarker -> {
                        navigation.navigateIfActionExists(ActionOnlyNavDirections(R.id.actionProfileToEdit))
                    }

                    is RanksCloseMarker -> {
                        // Assumes the host activity is a `MainActivity`; the cast throws
                        // otherwise.
                        with(navigation.fragment.activity as MainActivity) {
                            // Inside `with`, `binding` resolves to the activity's binding. Setting
                            // `selectedItemId` switches the bottom navigation to the id stored at
                            // index `MainTab.FRIENDS.number` of `bottomNavSupported`, as a tap on
                            // that item would.
                            binding.bottomNavigation.selectedItemId = bottomNav.bottomNavSupported[MainTab.FRIENDS.number]
                        }
                    }

                    // Below Android 13 the storage permission is requested before taking the screenshot
                    is TakeScreenShot -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) takeScreenshot()
                    else {
                        // The permission list and all three callbacks are set on the shared
                        // request before `request()` is called at the end, so its result reaches
                        // these handlers.
                        permissions.run {
                            permissions = externalStoragePermissions.permissions
                            // Inside these lambdas, `takeScreenshot`, `binding` and `resources`
                            // resolve to the fragment or its fields, not to the request.
                            onGranted = { takeScreenshot() }
                            onRejected = {
                                binding.root.showSnackbar(
                                    resources.resources
                                        .getString(R.string.read_external_permission_rejected)
                                )
                            }
                            // Denied and rejected outcomes show different snackbar texts.
                            onDenied = {
                                binding.root.showSnackbar(
                                    resources.resources
                                        .getString(R.string.read_external_permission_denied)
                                )
                            }
                            request()
                        }
                    }

                    is NavigateToContact -> f_2.k(this, event.email, event.subject)
                    is NavigateToReportUser -> navigation.navigateIfActionExists(ActionOtherProfileToReportUser(event.userId))

                    is NavigateBack -> navigation.navigateUp2()

                    is NavigateToCategoryDetails -> {
                        // The flag picks the own-profile or other-profile action. For example,
                        // `isMyProfile` true with id 5 gives `ActionProfileToCategoryDetails(5)`.
                        if (event.isMyProfile)
                            navigation.navigateIfActionExists(ActionProfileToCategoryDetails(event.id))
                        else if (!event.isMyProfile)
                            navigation.navigateIfActionExists(ActionOtherProfileToCategoryDetails(event.id))
                    }

                    is NavigateToGameCategories -> navigation.navigateIfActionExists(
                        ActionOtherProfileToGameCategories(
                            event.opponentId,
                            CategoriesType.GAME
                        )
                    )
                    is NavigateToRanksCategories -> {
                        // Same choice as for category details, but both actions always carry
                        // `CategoriesType.RANKS`.
                        if (event.isMyProfile) navigation.navigateIfActionExists(
                            ActionProfileToRanksCategories(CategoriesType.RANKS)
                        ) else if (!event.isMyProfile)
                            navigation.navigateIfActionExists(
                                ActionOtherProfileToRanksCategories(CategoriesType.RANKS)
                            )
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner: LifecycleOwner = viewLifecycleOwner

        // The observer is tied to the fragment's lifecycle, not the view's. After the view is
        // recreated, adding the same observer again is ignored by the lifecycle registry.
        lifecycle.addObserver(viewModel)
        // Tying the callback to the view's lifecycle removes it when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(owner, GameInitBackCallback(this, 4))

        // The grid and its span lookup are set before the adapter is attached.
        binding.postsList
            .also { it.setupGrid(RankSpanSizeLookup(spanSize)) }
            .run { adapter = profileAdapter.fastAdapter }

        // The result under this key is cast to `ReportMessage`, and its `info` text is shown in a
        // snackbar.
        navigation.observeResult("reportUserDialogResult") { message ->
            binding.root.showSnackbar(
                (message as ReportUserDialogNavigation.ReportMessage).info
            )
        }

        // Collection starts when the view reaches STARTED, is cancelled on STOP and restarts on
        // the next START. The coroutine ends once the view is destroyed.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { event -> handleEvent(this@ProfileFragment, event) }
            }
        }

        // State is collected in its own coroutine, so a slow adapter update does not delay event
        // handling.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect { state -> profileAdapter.update(state) }
            }
        }
    }
}
