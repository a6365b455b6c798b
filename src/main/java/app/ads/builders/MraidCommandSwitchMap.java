/*
 * Builds a lookup table from MraidJavascriptCommand ordinals to case numbers 1 to 11, so code can
 * switch on a small int for each command. The table is sized from values().length at class load.
 * The static block fills it in listing order: OPEN 1, CLOSE 2, through RESIZE 10 and UNSPECIFIED
 * 11. Any command not named here keeps 0, which matches no numbered case.
 */
package app.ads.builders;

import com.ixridor.sdk.builders.MraidCommandBuilder$MraidJavascriptCommand;

/**
 * Switch map for MRAID Javascript commands.
 */
public abstract class MraidCommandSwitchMap {
    /**
     * Indexed by the constant's ordinal(), not by case number. For example, the slot at
     * CLOSE.ordinal() holds 2 whatever CLOSE's position in the enum is.
     */
    public static final int[] $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand = new int[MraidCommandBuilder$MraidJavascriptCommand.values().length];

    static {
        // Each assignment sits in its own try, so a NoSuchFieldError for one constant leaves only
        // that slot at 0 while the rest are still filled.
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.CLOSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.ORIENTATION_PROPERTIES.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.CUSTOM_CLOSE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.EXPAND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.PLAY_VIDEO.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.STORE_PICTURE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.CALENDAR_EVENT.ordinal()] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.GET_SCREENSHOT.ordinal()] = 9;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.RESIZE.ordinal()] = 10;
        } catch (NoSuchFieldError e) {
        }
        try {
            // UNSPECIFIED gets its own case, 11, rather than sharing the 0 of unmapped commands.
            $SwitchMap$com$adform$sdk$builders$MraidCommandBuilder$MraidJavascriptCommand[MraidCommandBuilder$MraidJavascriptCommand.UNSPECIFIED.ordinal()] = 11;
        } catch (NoSuchFieldError e) {
        }
    }

}
