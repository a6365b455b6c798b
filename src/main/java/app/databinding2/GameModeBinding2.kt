/*
 * Binds the game-mode screen to a GameModeViewModel. The uiState StateFlow supplies a String that
 * is passed, with a person drawable, to f_2.p for each of the three icons. Three buttons send
 * navigation events that carry the view model's categoryId. The flow is registered under local id
 * 0, so its emissions return through onFieldChange as dirty bit 0. setViewModel sets bit 1 and
 * invalidateAll sets bit 2. executeBindings re-reads the flow whenever any of these bits is set,
 * and it attaches the click listeners only after invalidateAll.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.mode.NavigateToChooseFriend
import app.mode.NavigateToRandomGameInit
import app.mode.NavigateToSoloGameInit
import co.braterix.R
import co.braterix.presentation.main.game.mode.GameModeViewModel
import com.google.android.material.button.MaterialButton
import helpers.f_2
import kotlinx.coroutines.flow.StateFlow

class GameModeBinding2 private constructor(
    component: DataBindingComponent?,
    view: View,
    os: Array<Any?>,
) : GameModeBinding(
    component,
    view,
    os[1] as ImageView,
    os[3] as ImageView,
    os[5] as ImageView,
    os[2] as MaterialButton,
    os[4] as MaterialButton,
    os[6] as MaterialButton,
), ClickHandler {

    /**
     * Bit 0 is a uiState emission, bit 1 a new view model and bit 2 invalidateAll. The -1 start
     * value is overwritten by invalidateAll in init.
     */
    var dirtyFlags: Long = -1L

    val thirdClickListener: ClickCallback

    val firstClickListener: ClickCallback

    val secondClickListener: ClickCallback


    /**
     * mapBindings fills 14 slots. Slots 0 to 6 come from binding tags, and slots 7 to 13 come from
     * the ids in VIEW_IDS. The views in slots 7 to 13 are located but are not kept in any field
     * here.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 14, null, VIEW_IDS)
    )

    init {
        this.firstIcon.tag = null
        (os[0] as ConstraintLayout).tag = null
        this.secondIcon.tag = null
        this.thirdIcon.tag = null
        this.firstButton.tag = null
        this.secondButton.tag = null
        this.thirdButton.tag = null

        setRootTag(view)

        // Code 1 belongs to the first button, 2 to the second and 3 to the third, matching the
        // branches in onClick.
        thirdClickListener = ClickCallback(this, 3)
        firstClickListener = ClickCallback(this, 1)
        secondClickListener = ClickCallback(this, 2)

        invalidateAll()
    }

    /**
     * Every branch sends an event built from the same vm.categoryId: NavigateToChooseFriend for 1,
     * NavigateToRandomGameInit for 2 and NavigateToSoloGameInit for 3. With no view model, a click
     * does nothing.
     */
    override fun onClick(requestCode: Int) {
        if (requestCode == 1) {
            val vm = viewModel
            if (vm != null) {
                vm.send(NavigateToChooseFriend(vm.categoryId))
            }
        } else if (requestCode == 2) {
            val vm = viewModel
            if (vm != null) {
                vm.send(NavigateToRandomGameInit(vm.categoryId))
            }
        } else if (requestCode == 3) {
            val vm = viewModel
            if (vm != null) {
                vm.send(NavigateToSoloGameInit(vm.categoryId))
            }
        }
    }

    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0
        }

        val uiState: StateFlow<*>?
        var avatarUrl: String? = null
        val viewModel = this.viewModel

        // Mask 7 covers an emission, a new view model and invalidateAll. The flow value is cast to
        // String?, so a null flow or a null value gives a null avatarUrl for all three icons.
        if (dirtyFlags and 7 != 0L) {
            uiState = viewModel?.uiState

            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, uiState)

            if (uiState != null) {
                avatarUrl = uiState.value as String?
            }
        }
        if (dirtyFlags and 7 != 0L) {
            // A placeholder drawable is fetched from each icon's own context and passed to f_2.p
            // together with the same avatarUrl.
            f_2.p(
                this.firstIcon, avatarUrl,
                AppCompatResources.getDrawable(
                    this.firstIcon.context,
                    R.drawable.ic_person
                )
            )
            f_2.p(
                this.secondIcon, avatarUrl,
                AppCompatResources.getDrawable(
                    this.secondIcon.context,
                    R.drawable.ic_person
                )
            )
            f_2.p(
                this.thirdIcon, avatarUrl,
                AppCompatResources.getDrawable(
                    this.thirdIcon.context,
                    R.drawable.ic_person
                )
            )
        }

        // Bit 4 comes only from invalidateAll, so the listeners are set on the first pass and
        // after full invalidations.
        if (dirtyFlags and 4 != 0L) {
            this.firstButton.setOnClickListener(this.firstClickListener)

            this.secondButton.setOnClickListener(this.secondClickListener)
            this.thirdButton.setOnClickListener(this.thirdClickListener)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 4
        }

        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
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
        }
        return false
    }

    override fun setVariable(variableId: Int, `object`: Any?): Boolean {
        // Any id other than 20 returns false without touching the view model.
        if (20 != variableId) {
            return false
        }

        this.setViewModel(`object` as GameModeViewModel?)
        return true
    }

    override fun setViewModel(viewModel: GameModeViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    companion object {
        val VIEW_IDS = SparseIntArray()

        init {
            VIEW_IDS.put(R.id.toolbarView, 7)
            VIEW_IDS.put(R.id.vsFriendView, 8)
            VIEW_IDS.put(R.id.friendOpponentView, 9)
            VIEW_IDS.put(R.id.spaceFriendView, 10)
            VIEW_IDS.put(R.id.vsRandomView, 11)
            VIEW_IDS.put(R.id.randomOpponentView, 12)
            VIEW_IDS.put(R.id.spaceRandomView, 13)
        }
    }
}
