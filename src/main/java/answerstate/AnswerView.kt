package answerstate

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import co.braterix.R
import co.braterix.game.domain.model.answer.AnswerOutcome

/**
 * One slot of a score bar: a mark that shows the outcome of one question. It takes an equal share
 * of the bar and starts as pending.
 */
class AnswerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    init {
        layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
        scaleType = ScaleType.FIT_CENTER
        setAnswer(AnswerOutcome.PENDING)
    }

    fun setAnswer(outcome: AnswerOutcome) {
        val drawable = when (outcome) {
            AnswerOutcome.RIGHT -> R.drawable.ic_answer_right
            AnswerOutcome.WRONG -> R.drawable.ic_answer_wrong
            AnswerOutcome.NEXT -> R.drawable.ic_answer_next
            else -> R.drawable.ic_answer_pending
        }
        setImageResource(drawable)
    }
}
