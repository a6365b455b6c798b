/*
 * Table indexed by FriendsType ordinal: HOME holds 1, CHALLENGE holds 2 and any other constant
 * holds 0. A constant missing at runtime is skipped instead of failing class setup.
 */
package app.friends;

import co.braterix.presentation.main.home.friends.FriendsType;

public abstract class FriendsTypeMapping {

    public static final int[] $SwitchMap$co$braterix$presentation$main$home$friends$FriendsType;

    static {
        int[] arr = new int[FriendsType.values().length];
        try {
            arr[FriendsType.HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            arr[FriendsType.CHALLENGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$presentation$main$home$friends$FriendsType = arr;
    }
}
