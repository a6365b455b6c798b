/*
 * Binds the category details screen to a CategoryDetailsViewModel, copying fields of its uiState
 * StateFlow and of the nested item and label into texts, images, colors, progress and enabled
 * states. It also turns four clicks into navigation events. setViewModel, a state emission and
 * invalidateAll set bits 0x2, 0x1 and 0x4 of dirtyFlags and request a rebind. executeBindings
 * takes the bits, reads the state once and writes every state-driven view when any bit is set, but
 * attaches click listeners only on full invalidation. Each listener carries an index, and
 * onItemSelected maps that index to the event sent to the view model.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.action.NavigateToBrowser
import app.binding.TextViewBinder
import app.callback.IndexedClickListener
import app.callback.IntCallback
import app.category.CategoryItemState
import app.categories.di.CategoryDetailsState
import app.categories.di.NavigateToAddQuestionForm
import app.categories.di.NavigateToGameMode
import app.categories.di.NavigateToRankings
import kotlinx.coroutines.flow.StateFlow
import category.item.CategoryLabelState
import co.braterix.R
import co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel
import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView

/**
 * mapBindings fills slot 0 with the root ConstraintLayout and slots 1 to 16 with the bound views
 * passed here or taken in init. Slots 17 to 19 hold the views listed in SPARSE_VIEW_IDS, which
 * have no bindings.
 */
public class CategoryDetailsBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    `os`: Array<Any?>,
) : CategoryDetailsBinding(component, view, os[9] as AdView, os[13] as MaterialTextView,
    os[14] as MaterialTextView, os[12] as CircularProgressIndicator,
    os[16] as MaterialButton, os[11] as MaterialTextView, os[10] as MaterialTextView,
    os[0] as ConstraintLayout, os[1] as MaterialToolbar), IntCallback {
    /**
     * All bits stay set until init calls invalidateAll, which leaves only 0x4; the 0x7 mask covers
     * it, so the first pass binds both the state views and the listeners.
     */
    public var dirtyFlags: Long = -1L

    public val noConnectionButton: MaterialButton

    public val metaContainer: LinearLayout

    public val pixabayImageView: ImageView

    public val pixabayLogoImageView: ImageView

    public val questionsCounterView: MaterialTextView

    public val sendQuestionButton: MaterialButton

    public val sheetDescriptionView: MaterialTextView

    public val sheetImageView: ImageView

    public val _internalCallbackOnItemSelected1: IndexedClickListener

    public val _internalCallbackOnItemSelected2: IndexedClickListener

    public val _internalCallbackOnItemSelected3: IndexedClickListener

    public val _internalCallbackOnItemSelected: IndexedClickListener

    /**
     * mapBindings fills 20 slots; this layout has no included layouts.
     */
    public constructor(`view`: View, component: DataBindingComponent?) : this(component, view,
            mapBindings(component, view, 20, null, SPARSE_VIEW_IDS))

    init {
        this.adView.setTag(null)
        this.currentLevelView.setTag(null)
        this.gatheredPointsView.setTag(null)
        this.levelProgressIndicator.setTag(null)
        this.noConnectionButton = os[15] as MaterialButton
        this.noConnectionButton.setTag(null)
        this.metaContainer = os[2] as LinearLayout
        this.metaContainer.setTag(null)
        this.pixabayImageView = os[3] as ImageView
        this.pixabayImageView.setTag(null)
        this.pixabayLogoImageView = os[4] as ImageView
        this.pixabayLogoImageView.setTag(null)
        this.questionsCounterView = os[5] as MaterialTextView
        this.questionsCounterView.setTag(null)
        this.sendQuestionButton = os[6] as MaterialButton
        this.sendQuestionButton.setTag(null)
        this.sheetDescriptionView = os[7] as MaterialTextView
        this.sheetDescriptionView.setTag(null)
        this.sheetImageView = os[8] as ImageView
        this.sheetImageView.setTag(null)
        this.startGameButton.setTag(null)
        this.toGoToNextLevelView.setTag(null)
        this.toNextLevelCounterView.setTag(null)
        this.rootContainer.setTag(null)
        this.toolbar.setTag(null)
        setRootTag(view)
        // The index given to each listener selects the branch of onItemSelected, as wired in
        // executeBindings: 3 for noConnectionButton, 4 for startGameButton, 2 for sheetImageView
        // and 1 for sendQuestionButton.
        this._internalCallbackOnItemSelected1 = IndexedClickListener(this, 3)
        this._internalCallbackOnItemSelected2 = IndexedClickListener(this, 4)
        this._internalCallbackOnItemSelected3 = IndexedClickListener(this, 2)
        this._internalCallbackOnItemSelected = IndexedClickListener(this, 1)
        // Called last so the listeners already exist when the scheduled rebind attaches them.
        invalidateAll()
    }

    /**
     * Reached for emissions of the uiState flow registered in slot 0; only field id 0 sets bit 0x1
     * and returns true.
     */
    private fun onItemSelectedUiStateItemAlphaIsBadgeVisibleIconUrlLabelColorLabelAdVisibleBannerVisibleBannerUrlDescriptionPlayButtonEnabledCurrentLevelLevelProgressGatheredPointsPointsToNextLevelPointsToNextLevelLabelQuestionsCounterText(
        mUiState: StateFlow<CategoryDetailsState>?,
        id: Int,
    ): Boolean {
        when (id) {
            0 -> {
                synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun hasPendingBindings(): Boolean {
        // There are no included bindings here, so pending state depends on the flags alone.
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    public override fun invalidateAll(): Unit {
        synchronized(this) {
            // Assigns instead of OR-ing, which drops pending bits; that is harmless because 0x4 is
            // inside the 0x7 mask and also selects the listener block.
            dirtyFlags = 0x4L
        }
        requestRebind()
    }

    public override fun onFieldChange(
        localFieldId: Int,
        mUiState: Any?,
        fieldId: Int,
    ): Boolean {
        when (localFieldId) {
            0 -> {
                return onItemSelectedUiStateItemAlphaIsBadgeVisibleIconUrlLabelColorLabelAdVisibleBannerVisibleBannerUrlDescriptionPlayButtonEnabledCurrentLevelLevelProgressGatheredPointsPointsToNextLevelPointsToNextLevelLabelQuestionsCounterText(mUiState
                        as StateFlow<CategoryDetailsState>?, fieldId)
            }
        }
        return false
    }

    public override fun setVariable(variableId: Int, `value`: Any?): Boolean  {
        var variableSet = true
        // Only variable id 20 is accepted; any other id returns false.
        if (20 == variableId) {
            setViewModel(value as
                    co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    public override fun setViewModel(viewModel: CategoryDetailsViewModel?): Unit {
        // The view model is stored before the flag is set, so the rebind requested below reads the
        // new one.
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    public override fun executeBindings(): Unit {
        var dirtyFlagsLocal: Long = 0
        // Takes a snapshot and clears the flags under the lock, so changes made during the update
        // mark the next pass instead of being lost.
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val mViewModel: CategoryDetailsViewModel? = this.viewModel

        // These defaults are what the views get when the view model, its state, the item or the
        // label is null: empty texts, false flags, progress 0, color 0 and alpha 0.
        var itemIconUrlUiState: String? = null
        var adVisibleUiState: Boolean = false
        var bannerVisibleUiState: Boolean = false
        var currentLevelUiState: String? = null
        var itemLabelLabelUiState: String? = null
        var itemAlphaUiState: Float = 0F
        var levelProgressUiState: Int = 0
        var pointsToNextLevelLabelUiState: String? = null
        var itemLabelColorUiState: Int = 0
        var gatheredPointsUiState: String? = null
        var descriptionUiState: CharSequence? = null
        var bannerUrlUiState: String? = null
        var itemIsBadgeVisibleUiState: Boolean = false
        var pointsToNextLevelUiState: String? = null
        var questionsCounterTextUiState: CharSequence? = null
        var playButtonEnabledUiState: Boolean = false
        var uiState: StateFlow<CategoryDetailsState>? = null
        var `value`: CategoryDetailsState? = null
        var item: CategoryItemState? = null
        var itemLabel: CategoryLabelState? = null

        // Any bit causes the full state to be read; this screen does not split its views by which
        // field changed.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
                if (mViewModel != null) {
                    // read mViewModel.uiState
                    uiState = mViewModel.uiState
                }
                // Points slot 0 at the current view model's flow, or at null before one is set, so
                // the flow's emissions reach onFieldChange with local id 0.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState)

                if (uiState != null) {
                    // read mViewModel.uiState.value
                    `value` = uiState.value
                }

                if (`value` != null) {
                    // read mViewModel.uiState.value.item
                    item = `value`.item
                    bannerVisibleUiState = `value`.bannerVisible
                    pointsToNextLevelLabelUiState = `value`.pointsToNextLevelLabel
                    descriptionUiState = `value`.description
                    bannerUrlUiState = `value`.bannerUrl
                    adVisibleUiState = `value`.adVisible
                    pointsToNextLevelUiState = `value`.pointsToNextLevel
                    questionsCounterTextUiState = `value`.questionsCounterText
                    playButtonEnabledUiState = `value`.playButtonEnabled
                    currentLevelUiState = `value`.currentLevel
                    levelProgressUiState = `value`.levelProgress
                    gatheredPointsUiState = `value`.gatheredPoints
                }

                // The item and its label are read only when present, so a state with no item
                // leaves alpha, badge, icon, color and title at their defaults.
                if (item != null) {
                    // read mViewModel.uiState.value.item.alpha
                    itemAlphaUiState = item.alpha
                    // read mViewModel.uiState.value.item.isBadgeVisible
                    itemIsBadgeVisibleUiState = item.isBadgeVisible
                    // read mViewModel.uiState.value.item.label
                    itemLabel = item.label
                    // read mViewModel.uiState.value.item.iconUrl
                    itemIconUrlUiState = item.iconUrl
                }

                if (itemLabel != null) {
                    // read mViewModel.uiState.value.item.label.color
                    itemLabelColorUiState = itemLabel.color
                    // read mViewModel.uiState.value.item.label.label
                    itemLabelLabelUiState = itemLabel.label
                }
        }
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            helpers.f_2.r(this.adView, adVisibleUiState, false)
            TextViewBindingAdapter.setText(this.currentLevelView, currentLevelUiState)
            TextViewBindingAdapter.setText(this.gatheredPointsView, gatheredPointsUiState)
            this.levelProgressIndicator.setProgress(levelProgressUiState)
            // metaContainer and toolbar share one color, which becomes a ColorDrawable, so the
            // default 0 gives a fully transparent background.
            ViewBindingAdapter.setBackground(this.metaContainer, Converters.convertColorToDrawable(itemLabelColorUiState))
            helpers.f_2.q(this.pixabayImageView, itemIconUrlUiState)
            helpers.f_2.r(this.pixabayLogoImageView, itemIsBadgeVisibleUiState, false)
            TextViewBindingAdapter.setText(this.questionsCounterView, questionsCounterTextUiState)
            TextViewBindingAdapter.setText(this.sheetDescriptionView, descriptionUiState)
            helpers.f_2.q(this.sheetImageView, bannerUrlUiState)
            helpers.f_2.r(this.sheetImageView, bannerVisibleUiState, false)
            // For example, before any state arrives playButtonEnabled is false, so startGameButton
            // stays disabled.
            this.startGameButton.setEnabled(playButtonEnabledUiState)
            TextViewBindingAdapter.setText(this.toGoToNextLevelView, pointsToNextLevelLabelUiState)
            TextViewBindingAdapter.setText(this.toNextLevelCounterView, pointsToNextLevelUiState)
            ViewBindingAdapter.setBackground(this.toolbar, Converters.convertColorToDrawable(itemLabelColorUiState))
            this.toolbar.setTitle(itemLabelLabelUiState)
            // setAlpha needs API 11; with the default 0F, the image stays fully transparent until
            // an item is present.
            if (getBuildSdkInt() >= 11) {
                this.pixabayImageView.setAlpha(itemAlphaUiState)

            }
        }
        // Listeners and the one-off TextViewBinder call run only on full invalidation. Clicks read
        // the view model at click time, so a new view model needs no rewiring.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            this.noConnectionButton.setOnClickListener(this._internalCallbackOnItemSelected1)
            TextViewBinder.bind(this.questionsCounterView)
            this.sendQuestionButton.setOnClickListener(this._internalCallbackOnItemSelected)
            this.sheetImageView.setOnClickListener(this._internalCallbackOnItemSelected3)
            this.startGameButton.setOnClickListener(this._internalCallbackOnItemSelected2)
        }
    }

    /**
     * Each branch reads the view model when clicked and does nothing if none is set; indexes
     * without a branch are ignored.
     */
    public override fun onItemSelected(position: Int): Unit {
        when (position) {
            1 -> {
                val mViewModel: CategoryDetailsViewModel? = this.viewModel
                if (mViewModel != null) {
                    // Each navigation event carries the view model's categoryId; this branch sends
                    // the add-question form event.
                    mViewModel.send(NavigateToAddQuestionForm(mViewModel.categoryId))
                }
            }
            2 -> {
                val mViewModel: CategoryDetailsViewModel? = this.viewModel
                if (mViewModel != null) {
                    // The browser event is sent before the analytics call, and both read
                    // bannerTargetUrl from the current category value.
                    mViewModel.send(NavigateToBrowser(mViewModel.category.value.bannerTargetUrl))

                    var bannerUrl = mViewModel.category.value.bannerTargetUrl
                    var categoryId = mViewModel.categoryId
                    var categoryName = mViewModel.category.value.label
                    // Logged with the event name select_item, the banner target URL, the category
                    // id and the category label.
                    mViewModel.analytics.logBannerEvent("select_item", bannerUrl, categoryId, categoryName)
                }
            }
            3 -> {
                val mViewModel: CategoryDetailsViewModel? = this.viewModel
                if (mViewModel != null) {
                    mViewModel.send(NavigateToRankings(mViewModel.categoryId))
                }
            }
            4 -> {
                val mViewModel: CategoryDetailsViewModel? = this.viewModel
                if (mViewModel != null) {
                    mViewModel.send(NavigateToGameMode(mViewModel.categoryId))
                }
            }
        }
    }
    companion object {
        /**
         * Maps the ids of views that carry no binding expressions to slots 17 to 19, so
         * mapBindings still gives them places in the 20-slot array.
         */
        public val SPARSE_VIEW_IDS: SparseIntArray
        init {
            SPARSE_VIEW_IDS = SparseIntArray()
            SPARSE_VIEW_IDS.put(R.id.scrollContainer, 17)
            SPARSE_VIEW_IDS.put(R.id.levelLabelView, 18)
            SPARSE_VIEW_IDS.put(R.id.gatheredPointsLabelView, 19)
        }
    }
}
