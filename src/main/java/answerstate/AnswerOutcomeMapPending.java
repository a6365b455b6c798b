/*
 * Ordinal-to-case table that covers only PENDING, RIGHT and WRONG, numbered 1 to 3; NEXT and any
 * other outcome read 0.
 */
package answerstate;

import co.braterix.game.domain.model.answer.AnswerOutcome;

// Ordinal lookup table for switches over AnswerOutcome
public abstract class AnswerOutcomeMapPending {
    public static final int[] $SwitchMap$co$braterix$game$domain$model$answer$AnswerOutcome;

    static {
        // Unassigned slots keep the array default of 0, which matches none of the cases 1 to 3.
        int[] iArr = new int[AnswerOutcome.values().length];
        try {
            iArr[AnswerOutcome.PENDING.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AnswerOutcome.RIGHT.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[AnswerOutcome.WRONG.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$co$braterix$game$domain$model$answer$AnswerOutcome = iArr;
    }
}
