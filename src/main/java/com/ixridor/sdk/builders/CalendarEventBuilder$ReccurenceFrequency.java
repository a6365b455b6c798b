/*
 * Recurrence frequencies, each tied to the lowercase string it is written as, with UNDEFINED as
 * the result for any other string.
 */
package com.ixridor.sdk.builders;

public enum CalendarEventBuilder$ReccurenceFrequency
{
    UNDEFINED(""),
    DAILY("daily"),
    WEEKLY("weekly"),
    MONTHLY("monthly"),
    YEARLY("yearly");

    private String value;

    private CalendarEventBuilder$ReccurenceFrequency(final String value) {
        this.value = value;
    }

    public String getValue() {
        return this.value;
    }

    /**
     * Compares the argument exactly and case-sensitively against each named value in turn, so
     * "Daily" or an unknown string gives UNDEFINED; a null argument throws NullPointerException
     * because equals is called on it.
     */
    public static CalendarEventBuilder$ReccurenceFrequency parseType(final String s) {
        if (s.equals(CalendarEventBuilder$ReccurenceFrequency.DAILY.getValue())) {
            return CalendarEventBuilder$ReccurenceFrequency.DAILY;
        }
        if (s.equals(CalendarEventBuilder$ReccurenceFrequency.WEEKLY.getValue())) {
            return CalendarEventBuilder$ReccurenceFrequency.WEEKLY;
        }
        if (s.equals(CalendarEventBuilder$ReccurenceFrequency.MONTHLY.getValue())) {
            return CalendarEventBuilder$ReccurenceFrequency.MONTHLY;
        }
        if (s.equals(CalendarEventBuilder$ReccurenceFrequency.YEARLY.getValue())) {
            return CalendarEventBuilder$ReccurenceFrequency.YEARLY;
        }
        return CalendarEventBuilder$ReccurenceFrequency.UNDEFINED;
    }
}
