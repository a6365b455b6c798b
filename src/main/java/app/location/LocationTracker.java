/*
 * Plays two roles, chosen by queryType. Built with a Context (queryType 0), it holds the system
 * location service and a LocationUpdateListener that writes each new fix into lastLocation.
 * getInstance lazily creates one shared instance of that kind. Built with a String (queryType 1),
 * toString prints lastLocation as a label followed by braces that list the holders chained from
 * loc as name=value pairs.
 */
package app.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.common.base.Optional;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

public final class LocationTracker {

    /**
     * Created on the first getInstance call; later calls return it and ignore their context.
     */
    public static LocationTracker instance;

    public Object listener;
    /**
     * In queryType 0 this is the LocationManager; in queryType 1 it is the head holder whose f
     * chain toString walks.
     */
    public final Object loc;
    /**
     * When true, toString leaves out non-null empty values; every constructor sets it false.
     */
    public boolean marker;
    public int queryType;
    /**
     * Holds the last fix in queryType 0, or the label in queryType 1; toString casts it to String.
     */
    public Object lastLocation;

    public LocationTracker(final Context context) {
        this.queryType = 0;
        this.marker = false;
        this.listener = new LocationUpdateListener(this);
        // "location" is the value of Context.LOCATION_SERVICE.
        loc = ((LocationManager) context.getSystemService("location"));
    }

    public static LocationTracker getInstance(Context context) {
        if (instance == null) {
            instance = new LocationTracker(context);
        }
        return instance;
    }

    @Override
    public final String toString() {
        switch (this.queryType) {
            case 1: {
                // with marker set, null-free empty values are left out
                boolean omitEmpty = this.marker;
                StringBuilder builder = new StringBuilder(32);
                builder.append((String) this.lastLocation);
                builder.append('{');
                // The head holder itself is never printed; the walk starts at its f and follows
                // each f until null.
                l.a_2 holder = (l.a_2) ((l.a_2) this.loc).f;
                String separator = "";
                for (; holder != null; holder = (l.a_2) holder.f) {
                    Object value = holder.d_3;
                    // Null values are always printed, as "null"; only non-null values are tested
                    // for emptiness.
                    if (value != null && omitEmpty) {
                        boolean empty;
                        if (value instanceof CharSequence) {
                            if (((CharSequence) value).length() != 0) {
                                empty = false;
                            } else {
                                empty = true;
                            }
                        } else if (value instanceof Collection) {
                            empty = ((Collection) value).isEmpty();
                        } else if (value instanceof Map) {
                            empty = ((Map) value).isEmpty();
                        } else if (value instanceof Optional) {
                            empty = !((Optional) value).isPresent();
                        } else if (!value.getClass().isArray() || Array.getLength(value) != 0) {
                            empty = false;
                        } else {
                            empty = true;
                        }
                        if (empty) {
                            continue;
                        }
                    }
                    builder.append(separator);
                    String name = (String) holder.c_3;
                    // A holder without a name prints its value alone, with no "=".
                    if (name != null) {
                        builder.append(name);
                        builder.append('=');
                    }
                    if (value != null && value.getClass().isArray()) {
                        // Wrapping the array and stripping the outer brackets prints it
                        // element-wise: int[]{1,2} gives "[[1, 2]]", which is cut to "[1, 2]".
                        String text = Arrays.deepToString(new Object[]{value});
                        builder.append(text, 1, text.length() - 1);
                    } else {
                        builder.append(value);
                    }
                    // The separator is set only after an entry is printed, so skipped entries
                    // leave no stray comma. For label "P" with x=1 and y=2 the result is "P{x=1,
                    // y=2}".
                    separator = ", ";
                }
                return builder.append('}').toString();
            }
            default:
                return super.toString();
        }
    }

    public LocationTracker(final String str, int i) {
        // The int argument is ignored; this behaves like the single-argument constructor.
        this(str);
        this.queryType = 1;
    }

    public LocationTracker(final String str) {
        this.queryType = 1;
        this.loc = new l.a_2((Object) null);
        this.listener = this.loc;
        this.marker = false;
        this.lastLocation = str;
    }
}
