/*
 * Table from LoginOption ordinals to switch case numbers: FACEBOOK gives 1, GOOGLE 2 and any other
 * constant 0. Each entry has its own try, so a constant missing at run time leaves only its own
 * slot unset.
 */
package navigation2;

import co.braterix.presentation.main.auth.login.options.LoginOption;

public abstract class LoginOptionSwitchMap {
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
