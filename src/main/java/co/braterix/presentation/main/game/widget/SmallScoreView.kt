package co.braterix.presentation.main.game.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import co.braterix.game.domain.model.answer.AnswerOutcome

import answerstate.AnswerView

class SmallScoreView (context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    /**
     * An index out of range or a child that is not AnswerView yields null, so the call does
     * nothing.
     */
    fun setAnswerAt(index: Int, answerOutcome: AnswerOutcome) {
        (getChildAt(index) as? AnswerView)?.setAnswer(answerOutcome)

    }

    /**
     * Rebuilding discards every outcome already set through setAnswerAt.
     */
    fun setItemCount(count: Int) {
        removeAllViews()

        for (index in 0 until count) {
            val itemView = AnswerView(context, null, 0)
            addView(itemView)
         }

        invalidate()
    }
 }
