/*
 * Ordinal-to-case table numbering only RIGHT as 1 and WRONG as 2, so PENDING, NEXT and any other
 * outcome read 0.
 */
package answerstate;

import co.braterix.game.domain.model.answer.AnswerOutcome;

// Ordinal lookup table for switches over AnswerOutcome
public abstract class AnswerOutcomeMapRight {
    public static final int[] $SwitchMap$co$braterix$game$domain$model$answer$AnswerOutcome;

    static {
        int[] iArr = new int[AnswerOutcome.values().length];
        // Each entry sits in its own try, so a constant absent at run time leaves just its slot at
        // 0.
        try {
            iArr[AnswerOutcome.RIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[AnswerOutcome.WRONG.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$co$braterix$game$domain$model$answer$AnswerOutcome = iArr;
    }
}
