/*
 * Names the JavaScript commands an ad can issue, each tied to its exact command string, and finds
 * a command from that string.
 */
package com.ixridor.sdk.builders;

public enum MraidCommandBuilder$MraidJavascriptCommand
{
    CLOSE("close"),
    EXPAND("expand"),
    OPEN("open"),
    RESIZE("resize"),
    ORIENTATION_PROPERTIES("orientationProperties"),
    CUSTOM_CLOSE("useCustomClose"),
    PLAY_VIDEO("playVideo"),
    STORE_PICTURE("storePicture"),
    CALENDAR_EVENT("createCalendarEvent"),
    GET_SCREENSHOT("getScreenshot"),
    UNSPECIFIED("");

    private String command;

    private MraidCommandBuilder$MraidJavascriptCommand(final String command) {
        this.command = command;
    }

    public String getCommand() {
        return this.command;
    }

    /**
     * Scans all constants in declaration order and returns the first whose string equals the
     * argument; no match, or a null argument, gives UNSPECIFIED.
     */
    public static MraidCommandBuilder$MraidJavascriptCommand fromString(final String s) {
        MraidCommandBuilder$MraidJavascriptCommand[] values = values();
        for (int length = values.length, i = 0; i < length; ++i) {
            MraidCommandBuilder$MraidJavascriptCommand candidate = values[i];
            if (candidate.getCommand().equals(s)) {
                return candidate;
            }
        }
        return MraidCommandBuilder$MraidJavascriptCommand.UNSPECIFIED;
    }
}
