package app.ads.builders;

import android.content.Intent;
import android.provider.CalendarContract;

import com.ixridor.sdk.builders.CalendarEventBuilder$ReccurenceFrequency;

import recurrence.RecurrenceValueConverter;
import util.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Converts the Javascript calendar event parameters, passed via mJsParams in
 * {@link CalendarEventBuilder#CalendarEventBuilder(Map)}, to calendar event parameters usable
 * as {@link Intent} extras, including the recurrence rule.
 */
public final class CalendarEventBuilder {

    /**
     * Formats are tried in this order and the first one that parses wins. XXX takes ISO offsets
     * such as "+02:00" or "Z", and ZZZ takes offsets such as "+0200".
     */
    public static final String[] DATE_FORMATS = {"yyyy-MM-dd'T'HH:mmXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ssZZZ",
            "yyyy-MM-dd'T'HH:mmZZZ"};

    /**
     * Maps Javascript keys to CalendarContract names. It is also the list of accepted keys: any
     * other key throws in addStringParam and checkMandatoryParam.
     */
    public final HashMap<String, String> mJsToCalendarKeys;
    public final Map<String, String> mJsParams;
    /**
     * Values are only String, or Long for dates. applyToIntent relies on these types.
     */
    public final HashMap<String, Object> mCalendarParams;

    public CalendarEventBuilder(Map<String, String> parameters) {
        mJsToCalendarKeys = new HashMap<>();
        if (parameters == null)
            throw new IllegalArgumentException("Javascript parameters cannot be null.");
        // The caller's map is kept by reference, so later changes to it are seen here.
        mJsParams = parameters;
        mCalendarParams = new HashMap<>();
        mJsToCalendarKeys.put("description", CalendarContract.Events.TITLE);
        mJsToCalendarKeys.put("start", CalendarContract.EXTRA_EVENT_BEGIN_TIME);
        mJsToCalendarKeys.put("end", CalendarContract.EXTRA_EVENT_END_TIME);
        mJsToCalendarKeys.put("location", CalendarContract.Events.EVENT_LOCATION);
        mJsToCalendarKeys.put("summary", CalendarContract.Events.DESCRIPTION);
        mJsToCalendarKeys.put("transparency", CalendarContract.Events.AVAILABILITY);
        mJsToCalendarKeys.put("status", CalendarContract.Events.EVENT_STATUS);
        mJsToCalendarKeys.put("frequency", CalendarContract.Events.RRULE);
    }

    /**
     * Joins the formats with commas and ends with a period, e.g. "a,b,c,d.". Used only in error
     * messages.
     */
    public static String describeDateFormats() {
        StringBuilder formats = new StringBuilder();
        for (int i = 0; i < DATE_FORMATS.length; i++) {
            formats.append(DATE_FORMATS[i]);
            if (i < DATE_FORMATS.length - 1)
                formats.append(",");
        }
        formats.append(".");
        return formats.toString();
    }

    /**
     * This method tries to add a String event to the calendar event parameters. If the event is
     * missing from the Javascript calendar object string value map, it is not added to the
     * calendar parameters.
     *
     * @param key event key
     */
    public final void addStringParam(String key) {
        // An unknown key is a usage error and throws. A missing, null or empty value is skipped
        // without error.
        if (!mJsToCalendarKeys.containsKey(key))
            throw new IllegalArgumentException("No such calendar event: " + key);
        if (mJsParams.containsKey(key) && mJsParams.get(key) != null
                && (mJsParams.get(key).length() > 0))
            mCalendarParams.put(mJsToCalendarKeys.get(key), mJsParams.get(key));
    }

    /**
     * This method tries to add the current mJsParams event recurring rule string to the
     * calendar event parameters, if it is available.
     */
    public final void addRecurrenceRule() {
        Map<String, String> parameters = mJsParams;
        // Without a "frequency" key, or with an UNDEFINED frequency, no RRULE is added at all.
        if (!parameters.containsKey("frequency"))
            return;
        final CalendarEventBuilder$ReccurenceFrequency frequency = CalendarEventBuilder$ReccurenceFrequency.parseType(mJsParams.get("frequency"));
        if (frequency == CalendarEventBuilder$ReccurenceFrequency.UNDEFINED)
            return;
        //mandatory frequency field!
        StringBuilder rrule = new StringBuilder();
        // Every part ends in ';', so the rule keeps a trailing semicolon, e.g.
        // "FREQ=...;INTERVAL=2;".
        rrule.append("FREQ=" + frequency.getValue().toUpperCase() + ";");
        // -1 means no usable interval. A non-numeric interval or one below 1 is logged and left
        // out, and the rule is still built.
        int interval = -1;
        if (parameters.containsKey("interval")) {
            try {
                interval = Integer.parseInt(mJsParams.get("interval"));
                if (interval <= 0)
                    throw new NumberFormatException("Interval number cannot be lower than 1");
            } catch (NumberFormatException e) {
                DeviceUtils.logError("Error parsing interval for reccurence setting. " + e.getMessage(), e);
            }
            if (interval > 0)
                rrule.append("INTERVAL=" + interval + ";");
        }
        // NumberFormatException from a converter is also caught here. Any failure drops the BY*
        // parts not yet appended but keeps FREQ and INTERVAL and goes on to UNTIL.
        try {
            // Day, week and month keys are read only for the frequency they belong to. Any other
            // combination is ignored.
            if (frequency == CalendarEventBuilder$ReccurenceFrequency.WEEKLY && parameters.containsKey("daysInWeek")) {
                //checking the "daysInWeek" parameter of recurrence pattern when weekly frequency
                if (RecurrenceValueConverter.weekly == null)
                    RecurrenceValueConverter.weekly = new RecurrenceValueConverter(1);
                // Converters are created lazily once and then shared by all builders.
                rrule.append(new StringBuilder("BYDAY=").append(RecurrenceValueConverter.weekly.convert(mJsParams.get("daysInWeek"))).append(";").toString());
            } else if (frequency == CalendarEventBuilder$ReccurenceFrequency.MONTHLY) {
                //checking the "daysInMonth" parameter of recurrence pattern when monthly frequency
                if (parameters.containsKey("daysInMonth")) {
                    if (RecurrenceValueConverter.monthly == null)
                        RecurrenceValueConverter.monthly = new RecurrenceValueConverter(0);
                    rrule.append(new StringBuilder("BYMONTHDAY=").append(RecurrenceValueConverter.monthly.convert(mJsParams.get("daysInMonth"))).append(";").toString());
                }
                //checking the "weeksInMonth" parameter of recurrence pattern when monthly frequency
                if (parameters.containsKey("weeksInMonth")) {
                    if (RecurrenceValueConverter.monthly == null)
                        RecurrenceValueConverter.monthly = new RecurrenceValueConverter(0);
                    rrule.append(new StringBuilder("BYWEEKNO=").append(RecurrenceValueConverter.monthly.convert(mJsParams.get("weeksInMonth"))).append(";").toString());
                }
            } else if (frequency == CalendarEventBuilder$ReccurenceFrequency.YEARLY) {
                //checking the "daysInYear" parameter of recurrence pattern when yearly frequency
                if (parameters.containsKey("daysInYear")) {
                    if (RecurrenceValueConverter.yearDays == null)
                        RecurrenceValueConverter.yearDays = new RecurrenceValueConverter(2);
                    rrule.append(new StringBuilder("BYYEARDAY=").append(RecurrenceValueConverter.yearDays.convert(mJsParams.get("daysInYear"))).append(";").toString());
                }
                //checking the "monthsInYear" parameter of recurrence pattern when yearly frequency
                if (parameters.containsKey("monthsInYear")) {
                    if (RecurrenceValueConverter.yearMonths == null)
                        RecurrenceValueConverter.yearMonths = new RecurrenceValueConverter(3);
                    rrule.append(new StringBuilder("BYMONTH=").append(RecurrenceValueConverter.yearMonths.convert(mJsParams.get("monthsInYear"))).append(";").toString());
                }
            }
        } catch (IllegalArgumentException e) {
            //exceptions are ignored
            DeviceUtils.logError("Ignoring additional parameter adding. " + e.getMessage(), e);
        }
        //checking "expires" (UNTIL) field from recurrence pattern
        if (parameters.containsKey("expires") && parameters.get("expires") != null && mJsParams.get("expires").length() > 0) {
            // A bad "expires" value is logged and dropped, so the rule is stored without UNTIL.
            // Bad dates in addValidDate throw instead.
            try {
                final String RRULE_DATE_FORMAT = "yyyyMMdd'T'HHmmss";
                final String stringToParse = mJsParams.get("expires");
                Date date = null;
                for (String format : DATE_FORMATS) {
                    try { //try next pattern
                        date = new SimpleDateFormat(format,
                                Locale.getDefault()).parse(stringToParse);
                        break;
                    } catch (Exception ignored) {
                        date = null;
                    }
                }
                if (date == null)
                    throw new IllegalArgumentException("Invalid date format. Possible patterns: "
                            + describeDateFormats());
                // SimpleDateFormat formats in the default time zone, so UNTIL is local time
                // without a trailing 'Z'.
                rrule.append("UNTIL=" + new SimpleDateFormat(RRULE_DATE_FORMAT,
                        Locale.getDefault()).format(date) + ";");
            } catch (IllegalArgumentException e) {
                //exceptions are ignored
                DeviceUtils.logError("Ignoring expire parameter. " + e.getMessage(), e);
            }
        }
        // The rule is stored even when only FREQ could be built.
        mCalendarParams.put(CalendarContract.Events.RRULE, rrule.toString());
        //We do not add count (COUNT) field from RRULE pattern
    }

    /**
     * This method tries to add a Date event to the calendar event parameters. If the event is
     * missing from the Javascript calendar object string value map, it is not added to the
     * calendar parameters.
     *
     * @param key event key
     */
    public final void addValidDate(String key) {
        // Only "start" and "end" hold dates. Any other key throws.
        if (!key.equals("start") && !key.equals("end"))
            throw new IllegalArgumentException("Method addValidDate can only be used with 'start','end' key'. '" + key + "' was used.");
        // A missing, null or empty value is skipped, but a value that matches no format throws.
        if (!mJsParams.containsKey(key) || mJsParams.get(key) == null || mJsParams.get(key).length() <= 0)
            return;
        final String stringToParse = mJsParams.get(key);
        Date date = null;
        for (String format : DATE_FORMATS) {
            try { //try next pattern
                date = new SimpleDateFormat(format, Locale.getDefault()).parse(stringToParse);
                break;
            } catch (Exception ignored) {
                date = null;
            }
        }
        if (date == null)
            throw new IllegalArgumentException("Invalid date format. Possible patterns: "
                    + describeDateFormats());
        // Stored as epoch milliseconds in a Long so applyToIntent adds a long extra.
        mCalendarParams.put(mJsToCalendarKeys.get(key), date.getTime());
    }

    /**
     * Set calendar event status field according to the parameters of mJsparams.
     */
    public final void addEventStatus() {
        if (!mJsToCalendarKeys.containsKey("status"))
            throw new IllegalArgumentException("No such calendar event: " + "status");
        // Matching ignores case using the default locale. A null or unrecognized status leaves the
        // field unset.
        if (mJsParams.containsKey("status") && mJsParams.get("status") != null) {
            if (mJsParams.get("status").toLowerCase().equals("pending"))
                mCalendarParams.put(CalendarContract.Events.EVENT_STATUS,
                        CalendarContract.Events.STATUS_TENTATIVE);
            else if (mJsParams.get("status").toLowerCase().equals("tentative"))
                mCalendarParams.put(CalendarContract.Events.EVENT_STATUS,
                        CalendarContract.Events.STATUS_TENTATIVE);
            else if (mJsParams.get("status").toLowerCase().equals("confirmed"))
                mCalendarParams.put(CalendarContract.Events.EVENT_STATUS,
                        CalendarContract.Events.STATUS_CONFIRMED);
            else if (mJsParams.get("status").toLowerCase().equals("cancelled"))
                mCalendarParams.put(CalendarContract.Events.EVENT_STATUS,
                        CalendarContract.Events.STATUS_CANCELED);
        }
    }

    /**
     * Set calendar event transparency field according the parameters of mJsparams.
     */
    public final void addTransparency() {
        if (!mJsToCalendarKeys.containsKey("transparency"))
            throw new IllegalArgumentException("No such calendar event: " + "transparency");
        // A null value, or a value other than "transparent" or "opaque", leaves availability
        // unset.
        if (mJsParams.containsKey("transparency") && mJsParams.get("transparency") != null) {
            if (mJsParams.get("transparency").toLowerCase().equals("transparent"))
                mCalendarParams.put(CalendarContract.Events.AVAILABILITY,
                        CalendarContract.Events.AVAILABILITY_FREE);
            else if (mJsParams.get("transparency").toLowerCase().equals("opaque"))
                mCalendarParams.put(CalendarContract.Events.AVAILABILITY,
                        CalendarContract.Events.AVAILABILITY_BUSY);
        }
    }

    /**
     * Long and Integer values keep their numeric extra type. Any other value is cast to String, so
     * a value of another type throws ClassCastException.
     */
    public final void applyToIntent(Intent intent) {
        for (String key : mCalendarParams.keySet()) {
            Object value = mCalendarParams.get(key);
            if (value instanceof Long)
                intent.putExtra(key, ((Long) value).longValue());
            else if (value instanceof Integer)
                intent.putExtra(key, ((Integer) value).intValue());
            else
                intent.putExtra(key, (String) value);
        }
    }

    /**
     * Checks that the given key is a known calendar event and is present in the parameters.
     *
     * @param key event key
     */
    public final void checkMandatoryParam(String key) {
        // Checks only that the key is present. A null or empty value still passes.
        if (!mJsToCalendarKeys.containsKey(key))
            throw new IllegalArgumentException("No such calendar event: " + key);
        if (!mJsParams.containsKey(key))
            throw new IllegalArgumentException("Parameter '" + key + "' is mandatory to be provided!");
    }

    @Override
    public final String toString() {
        return "CalendarEventBuilder{" +
                "mCalendarParams=" + mCalendarParams +
                ", mJsParams=" + mJsParams +
                ", mCalJsPair=" + mJsToCalendarKeys +
                '}';
    }
}
