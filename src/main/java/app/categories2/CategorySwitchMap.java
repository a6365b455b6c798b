/*
 * Maps CategoriesType ordinals to case numbers when the class loads: HOME 1, RANKS 2, GAME 3, any
 * other constant 0.
 */
package app.categories2;

import co.braterix.presentation.main.home.categories.CategoriesType;

public abstract class CategorySwitchMap {
    public static final int[] $SwitchMap$co$braterix$presentation$main$home$categories$CategoriesType;

    static {
        // Sized by values() so every ordinal indexes in range; separate try blocks let a missing
        // constant skip only its own entry.
        int[] iArr = new int[CategoriesType.values().length];
        $SwitchMap$co$braterix$presentation$main$home$categories$CategoriesType = iArr;
        try {
            iArr[CategoriesType.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            $SwitchMap$co$braterix$presentation$main$home$categories$CategoriesType[CategoriesType.RANKS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            $SwitchMap$co$braterix$presentation$main$home$categories$CategoriesType[CategoriesType.GAME.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
    }
}
