/*
 * Builds the same table as FriendsTypeMapping on its own: indexed by FriendsType ordinal, with
 * HOME 1, CHALLENGE 2 and others 0. Constants missing at runtime are skipped instead of failing
 * class setup.
 */
package app.friends;

import co.braterix.presentation.main.home.friends.FriendsType;

public abstract class FriendsTypeMappingAlt {

    public static final int[] $SwitchMap$co$braterix$presentation$main$home$friends$FriendsType;

    static {
        int[] iArr = new int[FriendsType.values().length];
        try {
            iArr[FriendsType.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[FriendsType.CHALLENGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$presentation$main$home$friends$FriendsType = iArr;
    }
}
