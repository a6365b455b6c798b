package app.consent;

import android.content.Context;

import com.google.android.ump.ConsentInformation;

/**
 * Holds a context and its consent information.
 */
public final class ConsentManager {

    public final Context context;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public ConsentInformation consentInformation;

    public ConsentManager(Context context) {
        this.context = context;
    }
}
