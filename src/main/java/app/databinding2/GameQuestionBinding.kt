/*
 * Binds the game question screen to a QuestionViewModel and to an included progress layout. The
 * constructor maps the views and the included ProgressBinding, init creates one click listener per
 * answer card, and taps return through onClick as zero-based answerQuestion calls. executeBindings
 * reads questionState for the progress value. Only on a new view model or a full invalidation does
 * it also ask the view model for a view state whose answers, tags and question text fill the
 * views. The child binding is kept in step: lifecycle owner, invalidation, pending checks and
 * execution are all forwarded to it.
 */
package app.databinding2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.question2.QuestionAnswersState
import co.braterix.R
import co.braterix.presentation.main.game.question.QuestionViewModel
import co.braterix.presentation.main.game.widget.AnswerCardView
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.flow.StateFlow

/**
 * Slot 0 of f is the root and slot 10 is the included ProgressBinding placed there by sIncludes.
 * The answer cards sit at slots 2, 4, 6 and 8, with text views in the odd slots between them.
 */
class GameQuestionBinding private constructor(
    _bindingComponent: DataBindingComponent?,
    _root: View,
    f: Array<Any?>
) : QuestionBinding3(
    _bindingComponent, _root, f[2] as AnswerCardView, f[8] as AnswerCardView, f[10] as ProgressBinding, f[1] as MaterialTextView, f[0] as ConstraintLayout, f[4] as AnswerCardView, f[6] as AnswerCardView
), ClickHandler {

    constructor(view: View, component: DataBindingComponent?) : this(
        component, view, ViewDataBinding.mapBindings(component, view, 11, sIncludes, null)
    )

    // 0x1: questionState, 0x2: progress, 0x4: viewModel, 0x8: everything
    var dirtyFlags: Long = -0x1L
    val titleView: MaterialTextView
    val subtitleView: MaterialTextView
    val hintView: MaterialTextView
    val footerView: MaterialTextView
    val thirdAnswerListener: ClickCallback
    val firstAnswerListener: ClickCallback
    val fourthAnswerListener: ClickCallback
    val secondAnswerListener: ClickCallback

    init {
        answerOne.tag = null
        answerFour.tag = null
        // Makes this binding the container of the included progress binding, so a rebind the child
        // requests is handled here.
        setContainedBinding(progress)
        titleView = f[3] as MaterialTextView
        titleView.tag = null
        subtitleView = f[5] as MaterialTextView
        subtitleView.tag = null
        hintView = f[7] as MaterialTextView
        hintView.tag = null
        footerView = f[9] as MaterialTextView
        footerView.tag = null
        timerView.tag = null
        contentLayout.tag = null
        answerTwo.tag = null
        answerThree.tag = null
        setRootTag(_root)
        // Ids 1 to 4 match the branches of onClick. executeBindings gives id 1 to answerOne, id 2
        // to answerTwo, id 3 to answerThree and id 4 to answerFour.
        thirdAnswerListener = ClickCallback(this, 3)
        firstAnswerListener = ClickCallback(this, 1)
        fourthAnswerListener = ClickCallback(this, 4)
        secondAnswerListener = ClickCallback(this, 2)
        invalidateAll()
    }

    /**
     * Forwards the owner to the included binding so its observations follow the same lifecycle.
     */
    override fun setLifecycleOwner(owner: LifecycleOwner?) {
        super.setLifecycleOwner(owner)
        progress.setLifecycleOwner(owner)
    }

    /**
     * Work is pending if any local bit is set or if the progress binding still has work, since
     * only executeBindings runs the child.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        if (progress.hasPendingBindings()) {
            return true
        }
        return false
    }

    /**
     * Sets only 0x8, which every mask in executeBindings includes, and also invalidates the child
     * so both redraw fully.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L
        }
        progress.invalidateAll();
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (20 == variableId) {
            setViewModel(variable as QuestionViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: QuestionViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 0x4L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    /**
     * Id 0 is the questionState flow registered in executeBindings, and id 1 is the progress
     * binding. Either change sets its own bit.
     */
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelQuestionState(`object` as StateFlow<*>?, fieldId)
            }
            1 -> {
                return onChangeProgressBinding(`object` as ProgressBinding?, fieldId)
            }
        }
        return false
    }

    private fun onChangeViewModelQuestionState(ViewModelQuestionState: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeProgressBinding(ProgressBinding: ProgressBinding?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Turns a card id into a zero-based answer index: a tap on the second card (id 2) calls
     * answerQuestion(1). Nothing happens without a view model.
     */
    override fun onClick(sourceId: Int) {
        val viewModel = viewModel
        when (sourceId) {
        1 -> {
                // viewModel != null
                val viewModelAnswer01Intent: Boolean = viewModel != null
                if (viewModelAnswer01Intent) {
                    viewModel?.answerQuestion(0)
                }
            }
        2 -> {
                // viewModel != null
                val viewModel1: Boolean = viewModel != null
                if (viewModel1) {
                    viewModel?.answerQuestion(1)
                }
            }
        3 -> {
                // viewModel != null
                val viewModel2: Boolean = viewModel != null
                if (viewModel2) {
                    viewModel?.answerQuestion(2)
                }
            }
        4 -> {
                // viewModel != null
                val viewModel3: Boolean = viewModel != null
                if (viewModel3) {
                    viewModel?.answerQuestion(3)
                }
            }
        }
    }

    /**
     * Example: a mask of 0x1 passes the 0xd test, so questionState is re-registered and its
     * progress is pushed, but it fails 0xc, so answers and question text stay unchanged. A mask of
     * 0x2 passes no test and only runs the child binding at the end.
     */
    public override fun executeBindings() {
        var dirtyFlagsLocal: Long = 0
        synchronized(this) {
            dirtyFlagsLocal = dirtyFlags
            dirtyFlags = 0
        }
        val viewModel = viewModel
        var progressCurrent = 0
        var questionAnswersState: QuestionAnswersState? = null
        var questionQuestionText: String? = null
        var questionQuestionLinear = false
        if ((dirtyFlagsLocal and 0xdL) != 0L) {
            // viewModel.questionState
            val viewModelQuestionState = viewModel?.questionState
            // The progress value falls back to 0 when there is no view model or no state value.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelQuestionState)
            // viewModelQuestionState.value()
            val progressData = viewModelQuestionState?.value
            // progress?.current
            progressCurrent = progressData?.progress ?: 0
            // buildViewState runs only for a new view model or a full invalidation, never on a
            // questionState emission alone.
            if ((dirtyFlagsLocal and 0xcL) != 0L) {
                // question = viewModel.buildViewState()
                val question = viewModel?.buildViewState()
                if (question != null) {
                    // question?.answersState
                    questionAnswersState = question.answersState
                    // question?.questionText
                    questionQuestionText = question.questionText
                    // question?.questionLinear
                    questionQuestionLinear = question.isQuestionLinear
                }
            }
        }
        if ((dirtyFlagsLocal and 0x8L) != 0L) {
            this.answerOne.setOnClickListener(this.firstAnswerListener)
            this.answerFour.setOnClickListener(this.fourthAnswerListener)
            this.answerTwo.setOnClickListener(this.secondAnswerListener)
            this.answerThree.setOnClickListener(this.thirdAnswerListener)
        }
        // titleView through footerView receive the first to fourth answers, and timerView receives
        // the question text. All of them become null when buildViewState returned null.
        if ((dirtyFlagsLocal and 0xcL) != 0L) {
            this.answerOne.tag = questionAnswersState?.answerFirstTag
            this.answerFour.tag = questionAnswersState?.answerFourthTag
            TextViewBindingAdapter.setText(this.titleView, questionAnswersState?.answerFirst)
            TextViewBindingAdapter.setText(this.subtitleView, questionAnswersState?.answerSecond)
            TextViewBindingAdapter.setText(this.hintView, questionAnswersState?.answerThird)
            TextViewBindingAdapter.setText(this.footerView, questionAnswersState?.answerFourth)
            TextViewBindingAdapter.setText(this.timerView, questionQuestionText)
            // show or hide the content layout without animation
            helpers.f_2.r(
                this.contentLayout, questionQuestionLinear, false
            )
            this.answerTwo.tag = questionAnswersState?.answerSecondTag
            this.answerThree.tag = questionAnswersState?.answerThirdTag
        }
        if ((dirtyFlagsLocal and 0xdL) != 0L) {
            // set progress for view
            progress.setViewModel(progressCurrent)
        }
        // Runs the child's bindings on every pass, including one triggered only by bit 0x2.
        ViewDataBinding.executeBindingsOn(progress)
    }

    companion object {

        /**
         * Declares one include on the root, index 0: layout_game_progress bound into slot 10 of
         * the 11-slot array, which the constructor casts to ProgressBinding.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts =
            ViewDataBinding.IncludedLayouts(11).apply {
                this.setIncludes(
                    0,
                    arrayOf("layout_game_progress"),
                    intArrayOf(10),
                    intArrayOf(R.layout.layout_game_progress)
                )
            }
    }

}
