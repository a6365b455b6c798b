/*
 * Maps each AnswerOutcome constant's ordinal to a fixed case number (PENDING 1, RIGHT 2, WRONG 3,
 * NEXT 4), so a switch can branch on stable numbers.
 */
package answerstate;

import co.braterix.game.domain.model.answer.AnswerOutcome;

// Ordinal lookup table for switches over AnswerOutcome
public abstract class AnswerOutcomeMapFull {
    public static final int[] $SwitchMap$co$braterix$game$domain$model$answer$AnswerOutcome;

    static {
        // Sized by the enum's constant count at run time, so any ordinal left unassigned below
        // stays 0.
        int[] iArr = new int[AnswerOutcome.values().length];
        // Each assignment has its own try, so a constant missing at run time leaves only its slot
        // at 0.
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
        try {
            iArr[AnswerOutcome.NEXT.ordinal()] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        $SwitchMap$co$braterix$game$domain$model$answer$AnswerOutcome = iArr;
    }
}
