/*
 * Switch table over CategoriesType ordinals with a single entry: HOME maps to 1, every other
 * constant keeps 0, and a missing HOME leaves all zeros.
 */
package app.categories2;

import co.braterix.presentation.main.home.categories.CategoriesType;

public abstract class HomeCategorySwitchMap {
    public static final int[] $SwitchMap$co$braterix$presentation$main$home$categories$CategoriesType;

    static {
        int[] iArr = new int[CategoriesType.values().length];
        $SwitchMap$co$braterix$presentation$main$home$categories$CategoriesType = iArr;
        try {
            iArr[CategoriesType.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
    }
}
