/*
 * Wraps QuestionState, a Serializable value that marks which question a game is on.
 */
package co.braterix.game.domain.model.state

import java.io.Serializable

class GameState {
    class QuestionState(val questionNo: Int) : Serializable {
        /**
         * label is mutable and excluded from equals, hashCode and toString, so states differing
         * only in label compare equal.
         */
        @JvmField
        var label: String? = null
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is QuestionState) return false
            return questionNo == other.questionNo
        }

        override fun hashCode(): Int {
            return questionNo.hashCode()
        }

        override fun toString(): String {
            return "QuestionState(questionNo=$questionNo)"
        }
    }
}
