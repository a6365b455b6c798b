/*
 * Lookup table from GamePreparationState ordinal to case number. It numbers eight states in the
 * order listed, from PREPARED_IN_BACKEND (1) through ERROR_OTHER (8); any state not listed reads
 * 0.
 */
package app.gameinit;

import co.braterix.game.domain.preparation.GamePreparationStateProcessor.GamePreparationState;

public abstract class GamePreparationStateMap {
    public static final int[] $SwitchMap$co$braterix$game$domain$preparation$GamePreparationStateProcessor$GamePreparationState;

    static {
        // The array is sized by the enum's value count, so every ordinal is a valid index, and
        // unset entries default to 0.
        int[] map = new int[GamePreparationState.values().length];
        // Each assignment is guarded separately, so a constant missing at run time leaves only its
        // own slot at 0 and the remaining cases are still filled.
        try {
            map[GamePreparationState.PREPARED_IN_BACKEND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.BEGINS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.USER_READY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.ERROR_NO_OPPONENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.ERROR_GAME_NOT_FOUND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.ERROR_GAME_FINISHED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.GAME_UNAVAILABLE_ERROR.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            map[GamePreparationState.ERROR_OTHER.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$game$domain$preparation$GamePreparationStateProcessor$GamePreparationState = map;
    }
}
