/*
 * Connects the add-question form layout to an AddQuestionFormViewModel in both directions. Views
 * come out of the array built by mapBindings, and listeners carrying small integer ids are created
 * once in init and attached by executeBindings on a full invalidation. Each edit, click or
 * checkbox toggle comes back through onTextChanged, onItemSelected or onCheckedChanged, which
 * route by id and write into the view model's state flows or call its actions. The other direction
 * runs through uiState: the binding observes that flow, onFieldChange marks it dirty, and
 * executeBindings copies the current value into the views. Pending work is tracked in the
 * dirtyFlags bit mask, read and written under the object's lock.
 */
package app.databinding2

import android.net.Uri
import android.text.Editable
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.CompoundButtonBindingAdapter
import androidx.databinding.adapters.Converters
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import app.action.CommonAction
import addquestion.DefaultHolder
import addquestion.QuestionRegulationsState
import app.callback.CheckedChangeListener
import app.callback.CheckedCallback
import app.callback.IndexedClickListener
import app.callback.IndexedTextListener
import app.callback.IndexedTextWatcher
import app.callback.IntCallback
import co.braterix.R
import co.braterix.presentation.main.home.categories.details.question.AddQuestionFormViewModel
import coroutines.CheckBoxUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.StateFlow

/**
 * The array f is indexed by binding position. Slots 0 to 15 hold the tagged views passed to the
 * base class or assigned in init, while slots 16 to 22 are filled through sViewsWithIds. Each cast
 * assumes the layout puts that view type at that slot, and a mismatch throws ClassCastException
 * during construction.
 */
class AddQuestionFormBinding2 private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    f: Array<Any?>
) : AddQuestionFormBinding(
    _bindingComponent, _root, f[4] as MaterialButton, f[15] as MaterialButton, f[14] as MaterialButton, f[2] as MaterialTextView, f[7] as TextInputLayout, f[5] as ImageView, f[13] as MaterialCheckBox, f[6] as ImageButton, f[0] as ConstraintLayout
), IntCallback, IndexedTextListener, CheckedCallback {

    /**
     * mapBindings walks the view tree and fills a 23-slot array, with no included layouts, and the
     * private constructor then unpacks that array.
     */
    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 23, null, sViewsWithIds)
    )

    // 0x1: uiState, 0x2: viewModel, 0x4: everything
    var dirtyFlags: Long = -0x1L
    /**
     * The views at slots 1, 3 and 8 to 12 of the bound array are held here rather than in the base
     * class, and are assigned in init.
     */
    val progressIndicator: CircularProgressIndicator
    val incorrectAnswerFirstInput: TextInputEditText
    val incorrectAnswerSecondInput: TextInputEditText
    val incorrectAnswerThirdInput: TextInputEditText
    val questionContentInput: TextInputEditText
    val imageOriginInput: TextInputEditText
    val correctAnswerInput: TextInputEditText
    /**
     * Each listener carries an id that matches a branch of onItemSelected (2, 3, 10, 11) or
     * onTextChanged (1, 4 to 8). Those when blocks have no else, so an id without a matching
     * branch is ignored.
     */
    val addQuestionClickListener: IndexedClickListener
    val secondaryClickListener: IndexedClickListener
    val correctAnswerWatcher: IndexedTextWatcher
    val questionWatcher: IndexedTextWatcher
    val firstIncorrectWatcher: IndexedTextWatcher
    val addPhotoClickListener: IndexedClickListener
    val secondIncorrectWatcher: IndexedTextWatcher
    val clearImageClickListener: IndexedClickListener
    val consentCheckListener: CheckedChangeListener
    val thirdIncorrectWatcher: IndexedTextWatcher
    val imageOriginWatcher: IndexedTextWatcher

    /**
     * Clears the tag each bound view carries from the layout, then builds the listeners. It ends
     * with invalidateAll, which sets dirtyFlags to 0x4, so the first executeBindings both attaches
     * the listeners and applies uiState.
     */
    init {
        addPhotoButton.tag = null
        addQuestionButton.tag = null
        secondaryButton.tag = null
        categoryLabel.tag = null
        imageLayout.tag = null
        imageView.tag = null
        progressIndicator = f[1] as CircularProgressIndicator
        progressIndicator.tag = null
        incorrectAnswerFirstInput = f[10] as TextInputEditText
        incorrectAnswerFirstInput.tag = null
        incorrectAnswerSecondInput = f[11] as TextInputEditText
        incorrectAnswerSecondInput.tag = null
        incorrectAnswerThirdInput = f[12] as TextInputEditText
        incorrectAnswerThirdInput.tag = null
        questionContentInput = f[3] as TextInputEditText
        questionContentInput.tag = null
        imageOriginInput = f[8] as TextInputEditText
        imageOriginInput.tag = null
        correctAnswerInput = f[9] as TextInputEditText
        correctAnswerInput.tag = null
        consentCheckBox.tag = null
        clearImageButton.tag = null
        rootLayout.tag = null
        setRootTag(_root)
        addQuestionClickListener = IndexedClickListener(this, 11)
        secondaryClickListener = IndexedClickListener(this, 10)
        correctAnswerWatcher = IndexedTextWatcher(this, 5)
        questionWatcher = IndexedTextWatcher(this, 1)
        firstIncorrectWatcher = IndexedTextWatcher(this, 6)
        addPhotoClickListener = IndexedClickListener(this, 2)
        secondIncorrectWatcher = IndexedTextWatcher(this, 7)
        clearImageClickListener = IndexedClickListener(this, 3)
        consentCheckListener = CheckedChangeListener(this, 9)
        thirdIncorrectWatcher = IndexedTextWatcher(this, 8)
        imageOriginWatcher = IndexedTextWatcher(this, 4)
        invalidateAll()
    }

    /**
     * Any set bit counts as pending. After executeBindings clears the mask, this stays false until
     * a uiState emission, setViewModel or invalidateAll sets a bit again.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                true
            } else {
                false
            }
        }
    }

    /**
     * Replaces the mask instead of OR-ing into it. That is enough because every block in
     * executeBindings tests 0x4: the 0x7 blocks re-read uiState and the 0x4 block re-attaches
     * listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x4L
        }
        super.requestRebind()
    }

    /**
     * Only variable id 20, the view model, is accepted, and any other id returns false. A non-null
     * value of another type passed for id 20 fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as AddQuestionFormViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Marks bit 0x2, so the next pass reads uiState from the new view model and points the flow
     * observation at it. With null, every view receives the defaults false, null or 0.
     */
    override fun setViewModel(viewModel: AddQuestionFormViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x2L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Local field id 0 is the slot that executeBindings passes to updateStateFlowRegistration, so
     * a report for it means uiState emitted. No other slot is handled here.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelUiState(`object` as StateFlow<*>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelUiState(ViewModelUiState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Stores the new checked state in regulationsStateFlow and keeps the current consentsText. The
     * loop rereads the value and retries whenever compareAndSet finds it changed by another writer
     * between read and write, so a newer consentsText is never replaced by a stale copy. Without a
     * view model the toggle is dropped.
     */
    override fun onCheckedChanged(checked: Boolean) {
        // viewModel
        val viewModel = viewModel
        if (viewModel != null) {
            val regulationsStateFlow = viewModel.regulationsStateFlow
            do {
                val value = regulationsStateFlow.value
                val consentsText = value.consentsText
            } while (!regulationsStateFlow.compareAndSet(value, QuestionRegulationsState(consentsText, checked)))
        }
    }

    /**
     * Each id selects one field. Id 1 is question, 5 is the correct answer and 6 to 8 are the
     * first to third incorrect answers, all in qAndAStateFlow, while 4 is imageOrigin in
     * imageStateFlow. Every branch uses the same read, copy and compareAndSet retry, so only the
     * edited field changes. For example, typing "Paris" in the correct-answer field arrives as id
     * 5 and sets correctAnswer to "Paris", leaving the question and incorrect answers as they
     * were.
     */
    override fun onTextChanged(sourceId: Int, editable: Editable) {
        when (sourceId) {
        1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    do {
                        val qAndAStateFlow = viewModel.qAndAStateFlow
                        val value = qAndAStateFlow.value
                    } while (!qAndAStateFlow.compareAndSet(value, value.copy(question = editable.toString())))
                }
            }
        4 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    do {
                        val imageStateFlow = viewModel.imageStateFlow
                        val value = imageStateFlow.value
                    } while (!imageStateFlow.compareAndSet(value, value.copy(imageOrigin = editable.toString())))
                }
            }
        5 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    do {
                        val qAndAStateFlow = viewModel.qAndAStateFlow
                        val value = qAndAStateFlow.value
                    } while (!qAndAStateFlow.compareAndSet(value, value.copy(correctAnswer = editable.toString())))
                }
            }
        6 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    do {
                        val qAndAStateFlow = viewModel.qAndAStateFlow
                        val value = qAndAStateFlow.value
                    } while (!qAndAStateFlow.compareAndSet(value, value.copy(incorrectAnswerFirst = editable.toString())))
                }
            }
        7 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    do {
                        val qAndAStateFlow = viewModel.qAndAStateFlow
                        val value = qAndAStateFlow.value
                    } while (!qAndAStateFlow.compareAndSet(value, value.copy(incorrectAnswerSecond = editable.toString())))
                }
            }
        8 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    do {
                        val qAndAStateFlow = viewModel.qAndAStateFlow
                        val value = qAndAStateFlow.value
                    } while (!qAndAStateFlow.compareAndSet(value, value.copy(incorrectAnswerThird = editable.toString())))
                }
            }
        }
    }

    /**
     * Routes clicks by listener id: 2 is the add-photo button, 3 is clear-image, 10 is the
     * secondary button and 11 is add-question. A click without a view model does nothing.
     */
    override fun onItemSelected(sourceId: Int) {
        // viewModel
        val viewModel = viewModel
        // viewModel != null
        val viewModelJavaLangObjectNull = viewModel != null
        when (sourceId) {
        2 -> {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.send(DefaultHolder)
                    viewModel?.send(DefaultHolder.INSTANCE)
                }
            }
        3 -> {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.clearImage()
                    viewModel?.clearImage()
                }
            }
        10 -> {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.send(CommonAction)
                    viewModel?.send(CommonAction)
                }
            }
        11 -> {
                if (viewModelJavaLangObjectNull) {
                    // viewModel.uploadQuestion()
                    viewModel?.uploadQuestion()
                }
            }
        }
    }

    /**
     * The mask is snapshotted and cleared under the lock first. A uiState emission that arrives
     * while views are being written therefore sets a fresh bit and schedules another pass instead
     * of being lost.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        var uiStateImageStateImageVisible = false
        var uiStateRegulationsStateConsentsText: CharSequence? = null
        var uiStateAddQuestionButtonEnabled = false
        var uiStateQAndAStateIncorrectAnswerSecond: String? = null
        var uiStateAddPhotoButtonVisible = false
        var uiStateQAndAStateQuestion: String? = null
        var uiStateQAndAStateCorrectAnswer: String? = null
        var uiStateLabelLabel: String? = null
        var uiStateProgressVisible = false
        var uiStateLabelColor = 0
        var uiStateImageStateImageUri: Uri? = null
        var uiStateQAndAStateIncorrectAnswerFirst: String? = null
        var uiStateQAndAStateIncorrectAnswerThird: String? = null
        var uiStateRegulationsStateRegulationsAccepted = false
        var uiStateImageStateImageOrigin: String? = null
        // Any of the three bits means uiState must be read. Re-registering slot 0 on every such
        // pass keeps the observation on the current view model's flow when the view model is
        // swapped.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            // viewModel.uiState
            val viewModelUiState = viewModel?.uiState
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelUiState)
            // viewModelUiState.value()
            val uiState = viewModelUiState?.value
            val uiStateLabel = uiState?.label
            val uiStateImageState = uiState?.imageState
            val uiStateQAndAState = uiState?.qAndAState
            val uiStateRegulationsState = uiState?.regulationsState
            if (uiState != null) {
                uiStateAddQuestionButtonEnabled = uiState.addQuestionButtonEnabled
                uiStateAddPhotoButtonVisible = uiState.addPhotoButtonVisible
                uiStateProgressVisible = uiState.progressVisible
            }
            if (uiStateLabel != null) {
                uiStateLabelLabel = uiStateLabel.label
                uiStateLabelColor = uiStateLabel.color
            }
            if (uiStateRegulationsState != null) {
                uiStateRegulationsStateRegulationsAccepted = uiStateRegulationsState.regulationsAccepted
                uiStateRegulationsStateConsentsText = uiStateRegulationsState.consentsText
            }
            if (uiStateImageState != null) {
                uiStateImageStateImageOrigin = uiStateImageState.imageOrigin
                uiStateImageStateImageVisible = uiStateImageState.imageVisible
                uiStateImageStateImageUri = uiStateImageState.imageUri
            }
            if (uiStateQAndAState != null) {
                uiStateQAndAStateIncorrectAnswerSecond = uiStateQAndAState.incorrectAnswerSecond
                uiStateQAndAStateIncorrectAnswerFirst = uiStateQAndAState.incorrectAnswerFirst
                uiStateQAndAStateQuestion = uiStateQAndAState.question
                uiStateQAndAStateIncorrectAnswerThird = uiStateQAndAState.incorrectAnswerThird
                uiStateQAndAStateCorrectAnswer = uiStateQAndAState.correctAnswer
            }
        }
        // Listeners are attached only when bit 0x4 is set, which only invalidateAll does here. A
        // view-model or uiState change alone keeps the listeners already attached.
        if ((dirtyFlagsLocal and 0x4L) != 0L) {
            addPhotoButton.setOnClickListener(addPhotoClickListener)
            addQuestionButton.setOnClickListener(addQuestionClickListener)
            secondaryButton.setOnClickListener(secondaryClickListener)
            TextViewBindingAdapter.setTextWatcher(incorrectAnswerFirstInput, null, null, firstIncorrectWatcher, null)
            TextViewBindingAdapter.setTextWatcher(incorrectAnswerSecondInput, null, null, secondIncorrectWatcher, null)
            TextViewBindingAdapter.setTextWatcher(incorrectAnswerThirdInput, null, null, thirdIncorrectWatcher, null)
            TextViewBindingAdapter.setTextWatcher(questionContentInput, null, null, questionWatcher, null)
            TextViewBindingAdapter.setTextWatcher(imageOriginInput, null, null, imageOriginWatcher, null)
            TextViewBindingAdapter.setTextWatcher(correctAnswerInput, null, null, correctAnswerWatcher, null)
            CheckBoxUtils.bind(consentCheckBox)
            CompoundButtonBindingAdapter.setListeners(consentCheckBox, consentCheckListener, null)
            clearImageButton.setOnClickListener(clearImageClickListener)
        }
        // Example: after a uiState emission the mask is 0x1, which passes both 0x7 tests but not
        // the 0x4 test, so view values are refreshed without re-attaching listeners.
        if ((dirtyFlagsLocal and 0x7L) != 0L) {
            // visibility changes are applied without animation
            helpers.f_2.r(addPhotoButton, uiStateAddPhotoButtonVisible, false)
            addQuestionButton.isEnabled = uiStateAddQuestionButtonEnabled
            // When there is no label, color 0 is still converted and set as the background.
            ViewBindingAdapter.setBackground(categoryLabel, Converters.convertColorToDrawable(uiStateLabelColor))
            TextViewBindingAdapter.setText(categoryLabel, uiStateLabelLabel)
            helpers.f_2.r(imageLayout, uiStateImageStateImageVisible, false)
            helpers.f_2.q(imageView, uiStateImageStateImageUri?.toString())
            helpers.f_2.r(imageView, uiStateImageStateImageVisible, false)
            helpers.f_2.r(progressIndicator, uiStateProgressVisible, false)
            // TextViewBindingAdapter.setText leaves a field alone when its text already equals the
            // new value. If uiState carries back what was just typed, the field and its cursor are
            // not reset.
            TextViewBindingAdapter.setText(incorrectAnswerFirstInput, uiStateQAndAStateIncorrectAnswerFirst)
            TextViewBindingAdapter.setText(incorrectAnswerSecondInput, uiStateQAndAStateIncorrectAnswerSecond)
            TextViewBindingAdapter.setText(incorrectAnswerThirdInput, uiStateQAndAStateIncorrectAnswerThird)
            TextViewBindingAdapter.setText(questionContentInput, uiStateQAndAStateQuestion)
            TextViewBindingAdapter.setText(imageOriginInput, uiStateImageStateImageOrigin)
            TextViewBindingAdapter.setText(correctAnswerInput, uiStateQAndAStateCorrectAnswer)
            // setChecked changes the box only when its state differs, so reapplying the same
            // regulationsAccepted does not fire consentCheckListener again.
            CompoundButtonBindingAdapter.setChecked(consentCheckBox, uiStateRegulationsStateRegulationsAccepted)
            TextViewBindingAdapter.setText(consentCheckBox, uiStateRegulationsStateConsentsText)
            helpers.f_2.r(clearImageButton, uiStateImageStateImageVisible, false)
        }
    }


    companion object {

        /**
         * Maps views that have ids but no binding expressions to slots 16 to 22 of the 23-slot
         * array. This class does not keep fields for those slots.
         */
        @JvmField
        val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply {
                this.put(R.id.toolbarView, 16)
            this.put(R.id.scrollContainer, 17)
            this.put(R.id.questionContentInputView, 18)
            this.put(R.id.correctAnswerInputView, 19)
            this.put(R.id.incorrectAnswerFirstInputView, 20)
            this.put(R.id.incorrectAnswerSecondInputView, 21)
            this.put(R.id.incorrectAnswerThirdInputView, 22)
        }
    }

}
