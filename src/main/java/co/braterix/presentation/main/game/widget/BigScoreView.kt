/*
 * Each setItemCount call discards the current children and builds the given number of new
 * AnswerView items.
 */
package co.braterix.presentation.main.game.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import answerstate.AnswerView

class BigScoreView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {
    fun setItemCount(count: Int) {
        removeAllViews()

        // A count of zero or less leaves the view empty.
        for (index in 0 until count) {
            val itemView = AnswerView(context, null, 0)
            addView(itemView)
         }

        invalidate()
     }
}
