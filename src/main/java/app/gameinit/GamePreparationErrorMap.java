/*
 * Maps each GamePreparationState ordinal to a case number for a switch: ERROR_ALREADY_PLAYING is
 * 1, ERROR_ALREADY_PREPARING is 2, and every other state reads 0.
 */
package app.gameinit;

import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState;

public abstract class GamePreparationErrorMap {
    public static final int[] $SwitchMap$co$braterix$game$domain$preparation$GamePreparationStateProcessor$GamePreparationState;

    static {
        int[] map = new int[GamePreparationState.values().length];
        // NoSuchFieldError is caught so that a missing constant leaves its slot at 0 instead of
        // failing class setup.
        try {
            map[GamePreparationState.ERROR_ALREADY_PLAYING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.ERROR_ALREADY_PREPARING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$game$domain$preparation$GamePreparationStateProcessor$GamePreparationState = map;
    }
}
