/*
 * Binds the game-init screen to a GameInitViewModel through two StateFlows. The sharedState flow,
 * cast to GameInitTimerState, drives the timer views. The state flow, cast to
 * GameInitPreparationState, drives the loader, the error icon, the status text, the force-begin
 * button and the hint texts. Each flow is registered under its own local id, and onFieldChange
 * turns its emissions into its own dirty bit, so a timer emission redraws only the timer views.
 * Both buttons route through ClickCallback to onClick: code 1 resigns the game and code 2 sends a
 * ForceGameDto.
 */
package app.databinding2

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.gameinit.GameInitPreparationState
import app.gameinit.GameInitTimerState
import co.braterix.game.domain.preparation.InternalGamePreparationManager
import co.braterix.game.network.dto.init.ForceGameDto
import co.braterix.presentation.main.game.init.GameInitViewModel
import co.braterix.presentation.main.game.init.SwordLoader
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import helpers.f_2
import kotlinx.coroutines.flow.StateFlow

class GameInitBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : GameInitBinding(component, view, os[0] as LinearLayout), ClickHandler {

    /**
     * Bit 0 is a sharedState emission, bit 1 a state emission, bit 2 a new view model and bit 3
     * invalidateAll. The -1 start value is overwritten when init calls invalidateAll.
     */
    var dirtyFlags: Long = -1L

    val swordLoader: SwordLoader = os[1] as SwordLoader

    val avatarView: ImageView = os[2] as ImageView

    val subtitleView: MaterialTextView = os[3] as MaterialTextView

    val timerView: MaterialTextView = os[4] as MaterialTextView

    val firstButton: MaterialButton = os[5] as MaterialButton

    val secondButton: MaterialButton = os[6] as MaterialButton

    val forceHintView: MaterialTextView = os[7] as MaterialTextView

    val dropGameHintView: MaterialTextView = os[8] as MaterialTextView

    val firstClickListener: ClickCallback

    val secondClickListener: ClickCallback

    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 9, null, null)
    )

    init {
        this.swordLoader.tag = null
        this.avatarView.tag = null
        this.subtitleView.tag = null
        this.timerView.tag = null
        this.firstButton.tag = null
        this.secondButton.tag = null
        this.forceHintView.tag = null
        this.dropGameHintView.tag = null
        this.root.tag = null

        setRootTag(view)

        // Codes 1 and 2 are the values onClick switches on. The listeners are created once here
        // and are attached only in the invalidation branch of executeBindings.
        firstClickListener = ClickCallback(this, 1)
        secondClickListener = ClickCallback(this, 2)

        invalidateAll()
    }

    /**
     * Each branch reads the view model at click time, so a click before setViewModel, or after the
     * view model is set to null, does nothing.
     */
    override fun onClick(requestCode: Int) {
        if (requestCode == 1) {
            val vm = viewModel
            vm?.resignGame()
        } else if (requestCode == 2) {
            val vm = viewModel
            if (vm != null) {
                val manager = vm.preparationManager as InternalGamePreparationManager
                val gameId = manager.metadata.question?.gameId
                // If no game is known yet there is no game id, so the force request is
                // skipped.
                if (gameId != null) {
                    val dto = ForceGameDto(gameId)
                    manager.sender.send(dto)
                }
            }
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val viewModel = this.viewModel

        var timerVisible = false
        var timerText: String? = null
        var statusText: String? = null
        var swordLoaderVisible = false
        var errorVisible = false
        var forceBeginEnabled = false
        var forceBeginVisible = false
        var forceHintVisible = false
        var dropGameHintVisible = false
        // A flow is re-read only when its own bit, bit 2 or bit 3 is set. Example: a sharedState
        // emission sets only bit 0, so 1 and 13 is non-zero while 1 and 14 is zero, and the
        // preparation views keep their values.
        if (dirtyFlags and 15 != 0L) {

            if (dirtyFlags and 13 != 0L) {
                val sharedFlow = viewModel?.sharedState
                // Registering again under local id 0 on each pass replaces the listener on any
                // earlier flow, so after a view-model swap only the new flow reaches
                // onFieldChange. A null flow leaves nothing registered.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, sharedFlow)
                val timer = sharedFlow?.value as GameInitTimerState?

                if (timer != null) {
                    timerVisible = timer.timerTextVisible
                    timerText = timer.timerText
                }

            }

            if (dirtyFlags and 14 != 0L) {
                val stateFlow = viewModel?.state
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, stateFlow)
                val preparationState = stateFlow?.value as GameInitPreparationState?

                if (preparationState != null) {
                    errorVisible = preparationState.isErrorVisible
                    dropGameHintVisible = preparationState.dropGameHintVisible
                    swordLoaderVisible = preparationState.swordLoaderVisible
                    statusText = preparationState.statusText
                    forceBeginEnabled = preparationState.forceBeginButtonEnabled
                    forceHintVisible = preparationState.forceHintVisible
                    forceBeginVisible = preparationState.forceBeginButtonVisible
                }
            }
        }

        if (dirtyFlags and 14 != 0L) {
            // This block runs only when state, the view model or invalidateAll is dirty. With no
            // state, every flag passed here is false and statusText is null.
            f_2.r(this.swordLoader, swordLoaderVisible, false)
            f_2.r(this.avatarView, errorVisible, false)
            TextViewBindingAdapter.setText(this.subtitleView, statusText)
            this.secondButton.isEnabled = forceBeginEnabled
            f_2.r(this.secondButton, forceBeginVisible, false)
            f_2.r(this.forceHintView, forceHintVisible, false)
            f_2.r(this.dropGameHintView, dropGameHintVisible, false)
        }


        if (dirtyFlags and 13 != 0L) {
            TextViewBindingAdapter.setText(this.timerView, timerText)
            f_2.r(this.timerView, timerVisible, true)
        }
        // Bit 8 is set only by invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidation, not on every state change.
        if (dirtyFlags and 8 != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener)
            this.secondButton.setOnClickListener(this.secondClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Only field id 0 from either registered flow marks the binding dirty. Returning true lets
        // the base class schedule a rebind, and any other combination returns false.
        when (localFieldId) {
            0 -> {
                val `oldValue` = `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x1L
                    }
                    return true
                }
            }
            1 -> {
                val `oldValue` = `object` as StateFlow<*>?
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags = dirtyFlags or 0x2L
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        var variableSet = true
        // Only variable id 20 is accepted. Any other id returns false and the object is ignored.
        if (20 == variableId) {
            this.setViewModel(`object` as GameInitViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: GameInitViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            // Bit 2 makes the next pass register and re-read both flows from the new view model.
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

}
