/*
 * Binds the end-of-game screen to a GameFinishedViewModel and routes its buttons back to it. Two
 * StateFlows from the view model, the summary state and the footer state, are registered as
 * observed fields 1 and 2. An emission raises only its own dirty bit, so the next executeBindings
 * pass re-reads that flow and updates the views it feeds, while setViewModel raises a bit that
 * re-reads both. Seven included layouts are child bindings: their variables are set here and their
 * pending work runs at the end of each pass. Clicks arrive through numbered ClickCallback
 * instances and a RatingChangeListener, and onClick turns each number into a call on the view
 * model.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.action.FinishAction
import app.action.NavigateToBrowser
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.callback.RatingChangeListener
import app.callback.ViewModelAware
import category.item.CategoryLabelState
import app.gamefinished.GameFinishedState
import app.gamefinished.NavigateToGameInit
import app.gamefinished.NavigateToRankings
import app.gamefinished.NavigateToReportQuestion
import app.gamefinished.NavigateToUserProfile
import app.gamefinished.UnitMarker
import app.rating.SummaryRateAppState
import app.scoreboard.UiAspectState
import app.scoreboard.UserScoreState
import co.braterix.R
import co.braterix.presentation.main.game.finish.GameFinishedViewModel
import co.braterix.presentation.main.game.finish.report.Questions
import co.braterix.presentation.main.game.mode.GameMode
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView

class GameFinishedBinding2 private constructor(view: View, component: DataBindingComponent?, os: Array<Any?>) : GameFinishedBinding(component, view, os[9] as AdView, os[14] as AnswerChipBinding, os[16] as CardBinding, os[5] as ImageView, os[17] as CardBinding, os[7] as MaterialButton, os[10] as MaterialButton, os[12] as MaterialButton, os[0] as LinearLayout, os[6] as MaterialButton, os[3] as ConstraintLayout, os[4] as MaterialTextView), ViewModelAware, ClickHandler {

    /**
     * Maps the view tree into 21 slots: INCLUDES places the included child bindings in slots 13 to
     * 19, and sViewsWithIds puts the toolbar in slot 20.
     */
    constructor(view: View, component: DataBindingComponent?) : this(view, component, ViewDataBinding.mapBindings(component, view, 21, INCLUDES, sViewsWithIds))

    /**
     * Bits: 0x2 means the summary flow changed, 0x4 the footer flow changed, 0x20 a new view model
     * and 0x40 a full invalidation; onFieldChange raises 0x1, 0x8 and 0x10 for local fields 0, 3
     * and 4. The -1 start value is replaced by invalidateAll at the end of init.
     */
    var mDirtyFlags: Long = -1L

    val layoutLoading: FlagFrameBinding
    val scrollView: ScrollView
    val actionButton: MaterialButton
    val gameVoucherLayout: GameFinishedBinding3
    val gamePointsLayout: ResultSummaryBinding
    val rateAppLayout: RatingBinding
    val imageView: ImageView

    // listeners
    val clickListener: RatingChangeListener
    /**
     * The second argument of each ClickCallback matches a branch of onClick, for example 4 for the
     * image view and 9 for the share button; no callback uses 8.
     */
    val categoryListener: ClickCallback
    val questionsListener: ClickCallback
    val selectItemListener: ClickCallback
    val finishListener: ClickCallback
    val retryListener: ClickCallback
    val profileListener: ClickCallback
    val shareListener: ClickCallback
    val soloListener: ClickCallback

    /**
     * Casts the remaining slots, clears the tags of the bound views and links each included
     * binding to this one as its container. The listeners are created before invalidateAll runs,
     * so the first pass with bit 0x40 attaches listeners that already exist.
     */
    init {
        val toolbar = os[20] as MaterialToolbar
        adView.setTag(null)
        setContainedBinding(answerChip)
        setContainedBinding(firstCard)
        bannerImage.setTag(null)
        layoutLoading = os[13] as FlagFrameBinding
        setContainedBinding(layoutLoading)
        scrollView = os[1] as ScrollView
        scrollView.setTag(null)
        actionButton = os[11] as MaterialButton
        actionButton.setTag(null)
        (os[2] as LinearLayout).setTag(null)
        gameVoucherLayout = os[15] as GameFinishedBinding3
        setContainedBinding(gameVoucherLayout)
        gamePointsLayout = os[18] as ResultSummaryBinding
        setContainedBinding(gamePointsLayout)
        rateAppLayout = os[19] as RatingBinding
        setContainedBinding(rateAppLayout)
        imageView = os[8] as ImageView
        imageView.setTag(null)
        setContainedBinding(secondCard)
        rematchButton.setTag(null)
        adsButton.setTag(null)
        shareButton.setTag(null)
        contentLayout.setTag(null)
        voucherButton.setTag(null)
        voucherLayout.setTag(null)
        finalTextView.setTag(null)
        setRootTag(view)
        // listeners
        clickListener = RatingChangeListener(this)
        categoryListener = ClickCallback(this, 4)
        questionsListener = ClickCallback(this, 9)
        selectItemListener = ClickCallback(this, 5)
        finishListener = ClickCallback(this, 2)
        retryListener = ClickCallback(this, 6)
        profileListener = ClickCallback(this, 1)
        shareListener = ClickCallback(this, 7)
        soloListener = ClickCallback(this, 3)
        invalidateAll()
    }

    public override fun executeBindings() {
        val dirtyFlags: Long
        // The flags are copied and cleared under the lock, so a bit set by another thread during
        // the pass is kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val viewModel = viewModel
        var summaryState: GameFinishedState? = null
        var footerState: SummaryRateAppState? = null
        var categoryLabelState: CategoryLabelState? = null
        var adVisible = false
        var bannerUrl: String? = null
        var bannerVisible = false
        var adsButtonVisible = false
        var finalTextValue: String? = null
        var rematchButtonText: String? = null
        var rematchButtonVisible = false
        var progressVisible = false
        var contentVisible = false
        var challengerAvatarUrl: String? = null
        var challengerLevel: String? = null
        var challengerPoints: String? = null
        var challengerScoreVisible = false
        var challengerUiAspects: UiAspectState? = null
        var challengerName: String? = null
        var opponentAvatarUrl: String? = null
        var opponentLevel: String? = null
        var opponentPoints: String? = null
        var opponentScoreVisible = false
        var opponentUiAspects: UiAspectState? = null
        var opponentName: String? = null
        // 0x66 covers both flows plus a new view model and a full invalidation. With no view model
        // both states stay null and every local keeps its default.
        if (dirtyFlags and 0x66L != 0L) {
            // Worked example: a summary emission sets only 0x2, so this block and the view block
            // at 0x62 run and the footer block at 0x64 is skipped; setViewModel sets 0x20, and
            // both run.
            if (dirtyFlags and 0x62L != 0L) {

                // read viewModel != null ? viewModel.summaryStateReadOnly : null
                val summaryStateReadOnly = viewModel?.summaryStateReadOnly
                // Re-registers local field 1 on the current flow, replacing any flow observed
                // before, so the summary of a new view model is observed and its emissions reach
                // onFieldChange with id 1; the observation depends on the lifecycle owner passed
                // to setLifecycleOwner.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, summaryStateReadOnly)
                // The value is read once here; a later emission triggers another pass rather than
                // updating this local.
                summaryState = summaryStateReadOnly?.value

                var challengerScore: UserScoreState? = null
                var opponentScore: UserScoreState? = null
                if (summaryState != null) {
                    adsButtonVisible = summaryState.adsButtonVisible
                    bannerVisible = summaryState.bannerVisible
                    bannerUrl = summaryState.bannerUrl
                    rematchButtonText = summaryState.rematchButtonText
                    challengerScore = summaryState.challengerScore
                    progressVisible = summaryState.progressVisible
                    rematchButtonVisible = summaryState.rematchButtonVisible
                    finalTextValue = summaryState.finalText
                    adVisible = summaryState.adVisible
                    opponentScore = summaryState.opponentScore
                    categoryLabelState = summaryState.labelState
                }

                // read !viewModel.progressVisible
                contentVisible = !progressVisible
                // A score fills its card's locals only when present; a missing score leaves null
                // texts and a false visibility for that card.
                if (challengerScore != null) {
                    challengerLevel = challengerScore.level
                    challengerScoreVisible = challengerScore.scoreVisible
                    challengerAvatarUrl = challengerScore.avatarUrl
                    challengerName = challengerScore.name
                    challengerPoints = challengerScore.points
                    challengerUiAspects = challengerScore.uiAspects
                }
                if (opponentScore != null) {
                    opponentPoints = opponentScore.points
                    opponentAvatarUrl = opponentScore.avatarUrl
                    opponentUiAspects = opponentScore.uiAspects
                    opponentLevel = opponentScore.level
                    opponentScoreVisible = opponentScore.scoreVisible
                    opponentName = opponentScore.name
                }
            }
            if (dirtyFlags and 0x64L != 0L) {
                // read viewModel != null ? viewModel.footerStateReadOnly : null
                val footerStateReadOnly = viewModel?.footerStateReadOnly
                // Local field 2 tracks the footer flow the same way field 1 tracks the summary.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, footerStateReadOnly)
                footerState = footerStateReadOnly?.value
            }
        }
        // Pushes the summary values to the views and to both score cards; this also runs when the
        // summary is null, resetting them to the defaults.
        if (dirtyFlags and 0x62L != 0L) {
            helpers.f_2.r(adView, adVisible, false)
            answerChip.setChip(categoryLabelState)
            firstCard.setHeading(challengerAvatarUrl)
            firstCard.setCaption(challengerLevel)
            firstCard.setFooter(challengerPoints)
            firstCard.setVisible(challengerScoreVisible)
            firstCard.setViewModel(challengerUiAspects)
            firstCard.setBody(challengerName)
            helpers.f_2.r(bannerImage, opponentScoreVisible, false)
            layoutLoading.setEnabled(progressVisible)
            helpers.f_2.r(scrollView, contentVisible, false)
            gamePointsLayout.setViewModel(summaryState)
            helpers.f_2.q(imageView, bannerUrl)
            helpers.f_2.r(imageView, bannerVisible, false)
            secondCard.setHeading(opponentAvatarUrl)
            secondCard.setCaption(opponentLevel)
            secondCard.setFooter(opponentPoints)
            secondCard.setVisible(opponentScoreVisible)
            secondCard.setViewModel(opponentUiAspects)
            secondCard.setBody(opponentName)
            TextViewBindingAdapter.setText(rematchButton, rematchButtonText)
            helpers.f_2.r(rematchButton, rematchButtonVisible, false)
            helpers.f_2.r(adsButton, adsButtonVisible, false)
            TextViewBindingAdapter.setText(finalTextView, finalTextValue)
        }
        // Only invalidateAll raises 0x40, so listeners are attached in the first pass and after
        // later full invalidations, not on every view model change.
        if (dirtyFlags and 0x40L != 0L) {
            firstCard.setClickListener(null)
            actionButton.setOnClickListener(retryListener)
            rateAppLayout.setClickListener(shareListener)
            rateAppLayout.setRatingListener(clickListener)
            imageView.setOnClickListener(categoryListener)
            secondCard.setClickListener(profileListener)
            rematchButton.setOnClickListener(soloListener)
            adsButton.setOnClickListener(selectItemListener)
            shareButton.setOnClickListener(questionsListener)
            voucherButton.setOnClickListener(finishListener)
        }
        // The voucher layout receives the whole view model rather than a state, so only a new view
        // model or an invalidation refreshes it.
        if (dirtyFlags and 0x60L != 0L) {
            gameVoucherLayout.setViewModel(viewModel)
        }
        if (dirtyFlags and 0x64L != 0L) {
            rateAppLayout.setViewModel(footerState)
        }
        // Children run after their variables were set above, so they bind the values from this
        // same pass.
        ViewDataBinding.executeBindingsOn(layoutLoading)
        ViewDataBinding.executeBindingsOn(answerChip)
        ViewDataBinding.executeBindingsOn(gameVoucherLayout)
        ViewDataBinding.executeBindingsOn(firstCard)
        ViewDataBinding.executeBindingsOn(secondCard)
        ViewDataBinding.executeBindingsOn(gamePointsLayout)
        ViewDataBinding.executeBindingsOn(rateAppLayout)
    }

    companion object {
        private val INCLUDES: ViewDataBinding.IncludedLayouts = ViewDataBinding.IncludedLayouts(21)

        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        /**
         * Runs once when the class loads, before any constructor reads these tables. Each
         * setIncludes names the slot of the parent view that holds the includes (0, 2 or 3), their
         * tags, the slots they fill and their layouts; slots 16 and 17 reuse one layout for the
         * two score cards.
         */
        init {
            INCLUDES.setIncludes(0, arrayOf("layout_loading"), intArrayOf(13), intArrayOf(R.layout.layout_loading))
            INCLUDES.setIncludes(
                2,
                arrayOf("item_category_label", "layout_game_voucher", "layout_game_points", "layout_rate_app"),
                intArrayOf(14, 15, 18, 19),
                intArrayOf(
                    R.layout.item_category_label, R.layout.layout_game_voucher, R.layout.layout_game_points,
                    R.layout.layout_rate_app
                )
            )
            INCLUDES.setIncludes(
                3, arrayOf("layout_user_score", "layout_user_score"), intArrayOf(16, 17),
                intArrayOf(R.layout.layout_user_score, R.layout.layout_user_score)
            )
            sViewsWithIds.put(R.id.toolbarView, 20)
        }
    }

    /**
     * Hands the owner to every included binding so that the flows they observe follow the same
     * lifecycle.
     */
    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        layoutLoading.setLifecycleOwner(lifecycleOwner)
        answerChip.setLifecycleOwner(lifecycleOwner)
        gameVoucherLayout.setLifecycleOwner(lifecycleOwner)
        firstCard.setLifecycleOwner(lifecycleOwner)
        secondCard.setLifecycleOwner(lifecycleOwner)
        gamePointsLayout.setLifecycleOwner(lifecycleOwner)
        rateAppLayout.setLifecycleOwner(lifecycleOwner)
    }

    /**
     * Reports pending work if this binding has any dirty bit or any of the seven children still
     * has work; the checks stop at the first true.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (layoutLoading.hasPendingBindings()) {
            return true
        }
        if (answerChip.hasPendingBindings()) {
            return true
        }
        if (gameVoucherLayout.hasPendingBindings()) {
            return true
        }
        if (firstCard.hasPendingBindings()) {
            return true
        }
        if (secondCard.hasPendingBindings()) {
            return true
        }
        if (gamePointsLayout.hasPendingBindings()) {
            return true
        }
        return if (rateAppLayout.hasPendingBindings()) {
            true
        } else false
    }

    /**
     * Assigns exactly 0x40 rather than or-ing it in, which drops any other bits, but every mask in
     * executeBindings includes 0x40, so the next pass still refreshes everything. The children are
     * invalidated too, so they also rebind fully.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 64L
        }
        layoutLoading.invalidateAll()
        answerChip.invalidateAll()
        gameVoucherLayout.invalidateAll()
        firstCard.invalidateAll()
        secondCard.invalidateAll()
        gamePointsLayout.invalidateAll()
        rateAppLayout.invalidateAll()
        requestRebind()
    }

    /**
     * localFieldId is the slot under which an observable was registered; 1 and 2 are the flows
     * registered in executeBindings, and an unknown id reports no change.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeCategoryLabel(fieldId)
            1 -> return onChangeViewModelSummaryStateReadOnly(fieldId)
            2 -> return onChangeViewModelFooterStateReadOnly(fieldId)
            3 -> return onChangeOpponentCard(fieldId)
            4 -> return onChangeChallengerCard(fieldId)
        }
        return false
    }

    // field id 0 stands for a change of the whole object
    private fun onChangeCategoryLabel(fieldId: Int): Boolean {
        // Any other field id returns false, so the change is ignored and no rebind is requested.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x1L }
        return true
    }

    /**
     * Marks the summary, so only the blocks masked with 0x62 re-run for it.
     */
    private fun onChangeViewModelSummaryStateReadOnly(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x2L }
        return true
    }

    /**
     * Marks the footer, which the blocks masked with 0x64 pick up.
     */
    private fun onChangeViewModelFooterStateReadOnly(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x4L }
        return true
    }

    private fun onChangeOpponentCard(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x8L }
        return true
    }

    private fun onChangeChallengerCard(fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x10L }
        return true
    }

    /**
     * Any other id returns false, which tells the caller this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // 20 is the id of the viewModel variable
        if (20 == variableId) {
            setViewModel(variable as GameFinishedViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the model, raises 0x20, notifies observers of property 20 and requests a rebind; the
     * views change in the next pass, not here.
     */
    override fun setViewModel(viewModel: GameFinishedViewModel?) {
        this.viewModel = viewModel
        synchronized(this) { mDirtyFlags = mDirtyFlags or 0x20L }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Each branch reads the view model at click time and checks it for null, so a click before a
     * model is set does nothing.
     */
    override fun onClick(which: Int) {
        when (which) {
            // Opens the opponent's profile; nothing is sent if the game or its opponent is
            // missing.
            1 -> {
                val viewModel: GameFinishedViewModel? = viewModel
                if (viewModel != null) {
                    val game = viewModel.game
                    if (game != null) {
                        val opponent = game.opponent
                        if (opponent != null) {
                            val userId = opponent.id
                            viewModel.send(NavigateToUserProfile(userId))
                        }
                    }
                }
            }
            2 -> {
                val finishViewModel: GameFinishedViewModel? = viewModel
                finishViewModel?.send(FinishAction)
            }
            // Starts a game in the same category: the mode is SOLO when isOpponentAbsent is true
            // and FRIEND_I_INVITE otherwise, and the opponent id, possibly null, is passed in both
            // cases.
            3 -> {
                val soloViewModel: GameFinishedViewModel? = viewModel
                if (soloViewModel != null) {
                    val gameForSolo = soloViewModel.game
                    if (gameForSolo != null) {
                        soloViewModel.send(
                            NavigateToGameInit(
                                gameForSolo.category.id,
                                if (gameForSolo.isOpponentAbsent) GameMode.SOLO else GameMode.FRIEND_I_INVITE,
                                gameForSolo.opponent?.id
                            )
                        )
                    }
                }
            }
            // Unlike the other branches, a null game throws IllegalArgumentException here. The
            // banner target is sent for opening first, then a select_item analytics event is
            // logged with the category id and label, which are read again and must be non-null.
            4 -> {
                val categoryViewModel: GameFinishedViewModel? = viewModel
                if (categoryViewModel != null) {
                    val game = categoryViewModel.game
                        ?: throw IllegalArgumentException("Required value was null.")
                    val bannerUrl = game.category.bannerTargetUrl
                    categoryViewModel.send(
                        NavigateToBrowser(
                            bannerUrl
                        )
                    )
                    val currentGame = categoryViewModel.game
                    val categoryId: String = currentGame?.category?.id
                        ?: throw IllegalArgumentException("Required value was null.")
                    val categoryLabel: String = currentGame?.category?.label
                        ?: throw IllegalArgumentException("Required value was null.")
                    categoryViewModel.analytics.logBannerEvent(
                        "select_item",
                        bannerUrl,
                        categoryId,
                        categoryLabel
                    )
                }
            }
            5 -> {
                val adsViewModel: GameFinishedViewModel? = viewModel
                adsViewModel?.send(UnitMarker.INSTANCE)
            }
            // Reached from retryListener: opens the rankings for the game's category, or does
            // nothing without a game.
            6 -> {
                val retryViewModel: GameFinishedViewModel? = viewModel
                if (retryViewModel != null) {
                    val game = retryViewModel.game
                    if (game != null) {
                        retryViewModel.send(NavigateToRankings(game.category.id))
                    }
                }
            }
            // Reached from shareListener, which is set on the rate-app layout; the view model's
            // onSendButtonClicked handles it.
            7 -> {
                val rateViewModel: GameFinishedViewModel? = viewModel
                rateViewModel?.onSendButtonClicked()
            }
            // Wraps the game's questions in Questions and sends them to the report screen; nothing
            // is sent without a game.
            9 -> {
                val questionsViewModel: GameFinishedViewModel? = viewModel
                if (questionsViewModel != null) {
                    val game = questionsViewModel.game
                    if (game != null) {
                        questionsViewModel.send(
                            NavigateToReportQuestion(
                                Questions(game.questions)
                            )
                        )
                    }
                }
            }
        }
    }
}
