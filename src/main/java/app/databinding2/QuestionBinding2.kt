/*
 * Binds a quiz question screen to a QuestionViewModel. A question-state flow drives the progress
 * of an included progress header. The view model's buildViewState supplies the question text, an
 * image, a caption with its visibility, four answer texts with per-answer tags, and a layout flag.
 * Dirty bits from the setter, the flow and the header are gathered under a lock and consumed by
 * executeBindings, which updates views in mask groups and ends by running the header binding. Taps
 * on four answer cards reach onClick with ids 1 to 4 and become answerQuestion calls with indexes
 * 0 to 3.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LifecycleOwner
import app.callback.ClickCallback
import app.callback.ClickHandler
import app.question.ProgressState
import app.question2.QuestionAnswersState
import app.question2.QuestionState
import co.braterix.R
import co.braterix.presentation.main.game.question.QuestionViewModel
import co.braterix.presentation.main.game.widget.AnswerCardView
import com.google.android.material.textview.MaterialTextView
import helpers.f_2
import kotlinx.coroutines.flow.StateFlow

/**
 * The superclass gets the answer cards from slots 4, 6, 8 and 10, the header binding from 12, the
 * image container from 13, a text view from 1 and the root from 0; the remaining text and image
 * views are kept in this class's own fields, set in init.
 */
class QuestionBinding2 private constructor(
    component: DataBindingComponent?,
    root_: View,
    localFieldsObjs: Array<Any?>
) : QuestionBinding(component, root_, localFieldsObjs[4] as AnswerCardView,
    localFieldsObjs[10] as AnswerCardView, localFieldsObjs[12] as ProgressBinding,
    localFieldsObjs[13] as FrameLayout, localFieldsObjs[1] as MaterialTextView,
    localFieldsObjs[0] as ConstraintLayout, localFieldsObjs[6] as AnswerCardView,
    localFieldsObjs[8] as AnswerCardView), ClickHandler {
  // 0x1: question state, 0x2: header, 0x4: view model, 0x8: initial binding
  @JvmField
  var mDirtyFlags: Long = -1L

  val titleView: MaterialTextView

  val imageView: ImageView

  val subtitleView: MaterialTextView

  val answerView: MaterialTextView

  val hintView: MaterialTextView

  val explanationView: MaterialTextView

  val clickListener1: ClickCallback

  val clickListener4: ClickCallback

  val clickListener2: ClickCallback

  val clickListener3: ClickCallback

  /**
   * Fourteen slots span indexes 0 to 13, where 12 is the include and 13 the container mapped only
   * by id.
   */
  constructor(view: View, component: DataBindingComponent?) : this(
      component, view, ViewDataBinding.mapBindings(component, view, 14, sIncludes, sViewsWithIds))

  init {
    answerA.tag = null
    answerD.tag = null
    setContainedBinding(header)
    titleView = localFieldsObjs[11] as MaterialTextView
    titleView.tag = null
    imageView = localFieldsObjs[2] as ImageView
    imageView.tag = null
    subtitleView = localFieldsObjs[3] as MaterialTextView
    subtitleView.tag = null
    answerView = localFieldsObjs[5] as MaterialTextView
    answerView.tag = null
    hintView = localFieldsObjs[7] as MaterialTextView
    hintView.tag = null
    explanationView = localFieldsObjs[9] as MaterialTextView
    explanationView.tag = null
    questionText.tag = null
    layout.tag = null
    answerB.tag = null
    answerC.tag = null
    setRootTag(root_)
    clickListener1 = ClickCallback(this, 1)
    clickListener4 = ClickCallback(this, 4)
    clickListener2 = ClickCallback(this, 2)
    clickListener3 = ClickCallback(this, 3)
    // Runs last because it also invalidates the header; bit 0x8 lies in masks 0xd, 0xc and 0x8, so
    // the first pass binds every view and attaches the listeners.
    invalidateAll()
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    var variableSet = true
    // Id 20 is the only variable accepted, and any other id returns false.
    if (20 == variableId) {
      setViewModel(variable as QuestionViewModel?)
    } else {
      variableSet = false
    }
    return variableSet
  }

  /**
   * Bit 0x4 lies in both 0xd and 0xc, so a new view model both re-reads the question flow and
   * rebuilds the view state.
   */
  override fun setViewModel(ViewModel: QuestionViewModel?) {
    this.viewModel = ViewModel
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x4L
    }
    notifyPropertyChanged(20)
    super.requestRebind()
  }

  /**
   * Also reports pending work when the header binding has any of its own.
   */
  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    if (header.hasPendingBindings()) {
      return true
    }
    return false
  }

  /**
   * Replaces the flags with 0x8 and invalidates the header so both rebind fully.
   */
  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x8L
    }
    header.invalidateAll()
    requestRebind()
  }

  /**
   * Slot 0 is the question-state flow and slot 1 the header binding; any other slot returns false.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    when (localFieldId) {
      0 -> return onChangeViewModelQuestionState(`object`, fieldId)
      1 -> return onChangeHeader(`object`, fieldId)
    }
    return false
  }

  /**
   * Only field id 0 sets bit 0x1 and asks for a rebind.
   */
  private fun onChangeViewModelQuestionState(
    ViewModelQuestionState: Any?, fieldId: Int
  ): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Bit 0x2 is not part of any mask tested in executeBindings, so a header change alone leads to a
   * pass that only runs executeBindingsOn on the header.
   */
  private fun onChangeHeader(Header: Any?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    // Flags are snapshotted and cleared under the lock so bits set during this pass are kept for
    // the next one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    var question: String? = null
    val viewModel = viewModel
    var answersStateanswerFirst: String? = null
    var answersStateanswerFirstTag: String? = null
    var progressbarprogress = 0
    var isquestionStateLinear = false
    var answersStateanswerSecond: String? = null
    var answersStateanswerSecondTag: String? = null
    var answersStateanswerThird: String? = null
    var answersStateanswerThirdTag: String? = null
    var answersStateanswerFourth: String? = null
    var answersStateanswerFourthTag: String? = null
    var showExplanation = false
    var imageSource: String? = null
    var explanation: String? = null
    var progressState: StateFlow<ProgressState>? = null
    var viewStateState: QuestionState? = null
    var answersState: QuestionAnswersState? = null
    var progressState1: ProgressState? = null
    // Mask 0xd covers bits 0x1, 0x4 and 0x8, so a flow emission, a new view model or a full
    // invalidation re-reads the flow; a missing flow or value leaves progress at 0.
    if (dirtyFlags and 0xdL != 0L) {
      if (viewModel != null) {
        progressState = viewModel.questionState
      }
      // Registers the flow in slot 0 so its emissions arrive at onFieldChange with local field 0.
      ViewDataBindingKtx.updateStateFlowRegistration(this, 0, progressState)
      if (progressState != null) {
        progressState1 = progressState.value
      }

      if (progressState1 != null) {
        progressbarprogress = progressState1.progress
      }

      // 0xc excludes 0x1, so a flow emission alone updates only progress and skips buildViewState:
      // flags 0x1 skip this block, while flags 0x4 run both.
      if (dirtyFlags and 0xcL != 0L) {

        if (viewModel != null) {
          viewStateState = viewModel.buildViewState()
        }

        if (viewStateState != null) {
          explanation = viewStateState.imageSource
          answersState = viewStateState.answersState
          imageSource = viewStateState.image
          showExplanation = viewStateState.imageSourceVisible
          question = viewStateState.questionText
          isquestionStateLinear = viewStateState.isQuestionLinear
        }

        if (answersState != null) {
          answersStateanswerFourthTag = answersState.answerFourthTag
          answersStateanswerFourth = answersState.answerFourth
          answersStateanswerSecondTag = answersState.answerSecondTag
          answersStateanswerThird = answersState.answerThird
          answersStateanswerFirstTag = answersState.answerFirstTag
          answersStateanswerSecond = answersState.answerSecond
          answersStateanswerFirst = answersState.answerFirst
          answersStateanswerThirdTag = answersState.answerThirdTag
        }
        // The flag is inverted before being passed to f_2.r for layout, so a linear question gives
        // false; with no view state the default false becomes true.
        isquestionStateLinear = !isquestionStateLinear
      }
    }
    // Listeners are attached only on the initial-binding bit.
    if (dirtyFlags and 0x8L != 0L) {
      answerA.setOnClickListener(clickListener1)
      answerD.setOnClickListener(clickListener4)
      answerB.setOnClickListener(clickListener2)
      answerC.setOnClickListener(clickListener3)
    }
    // These views update under the same 0xc mask that filled their locals; with no view state they
    // receive null texts and null tags.
    if (dirtyFlags and 0xcL != 0L) {
      answerA.tag = answersStateanswerFirstTag
      answerD.tag = answersStateanswerFourthTag
      TextViewBindingAdapter.setText(titleView, answersStateanswerFourth)
      f_2.q(imageView, imageSource)
      TextViewBindingAdapter.setText(subtitleView, explanation)
      f_2.r(subtitleView, showExplanation, false)
      TextViewBindingAdapter.setText(answerView, answersStateanswerFirst)
      TextViewBindingAdapter.setText(hintView, answersStateanswerSecond)
      TextViewBindingAdapter.setText(explanationView, answersStateanswerThird)
      TextViewBindingAdapter.setText(questionText, question)
      f_2.r(layout, isquestionStateLinear, false)
      answerB.tag = answersStateanswerSecondTag
      answerC.tag = answersStateanswerThirdTag
    }
    // Header progress is pushed under 0xd and is 0 when no flow value exists.
    if (dirtyFlags and 0xdL != 0L) {
      header.setViewModel(progressbarprogress)
    }
    // Runs last so the header renders the progress set just above.
    ViewDataBinding.executeBindingsOn(header)
  }

  /**
   * Ids come from the ClickCallbacks in init: 1 maps to index 0, 2 to 1, 3 to 2 and 4 to 3;
   * without a view model the tap is ignored.
   */
  override fun onClick(sourceId: Int) {
    val viewModel = viewModel
    when (sourceId) {
      1 -> {
        if (viewModel != null) {
          viewModel.answerQuestion(0)
        }
      }
      4 -> {
        if (viewModel != null) {
          viewModel.answerQuestion(3)
        }
      }
      2 -> {
        if (viewModel != null) {
          viewModel.answerQuestion(1)
        }
      }
      3 -> {
        if (viewModel != null) {
          viewModel.answerQuestion(2)
        }
      }
    }
  }

  /**
   * Passes the owner on so the header's observers share this binding's lifecycle.
   */
  override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
    super.setLifecycleOwner(lifecycleOwner)
    header.setLifecycleOwner(lifecycleOwner)
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts

    private val sViewsWithIds: SparseIntArray
    init {
      sIncludes = ViewDataBinding.IncludedLayouts(14)
      // layout_game_progress is included inside the root at slot 0 and stored at index 12, and
      // questionImageContainer is mapped by id to index 13.
      sIncludes.setIncludes(0, arrayOf("layout_game_progress"), intArrayOf(12), intArrayOf(R.layout.layout_game_progress))
      sViewsWithIds = SparseIntArray()
      sViewsWithIds.put(R.id.questionImageContainer, 13)
    }
  }

}
