/*
 * Same table as LoginOptionSwitchMap, built separately: FACEBOOK maps to 1, GOOGLE to 2 and other
 * LoginOption ordinals to 0. Each try confines a missing constant to its own slot.
 */
package navigation2;

import co.braterix.presentation.main.auth.login.options.LoginOption;

public abstract class LoginOptionSwitchMapHolder {
    public static final int[] $SwitchMap$co$braterix$presentation$main$auth$login$options$LoginOption;

    static {
        int[] map = new int[LoginOption.values().length];
        try {
            map[LoginOption.FACEBOOK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[LoginOption.GOOGLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$co$braterix$presentation$main$auth$login$options$LoginOption = map;
    }
}
