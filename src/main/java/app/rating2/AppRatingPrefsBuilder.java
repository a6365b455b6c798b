/*
 * A protobuf-lite builder for AppRatingPrefs that starts from the shared instance and offers one
 * setter, for the rated flag.
 */
package app.rating2;

import co.braterix.user.persistence.user.rating.AppRatingPrefs;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link AppRatingPrefs} objects.
 */
public final class AppRatingPrefsBuilder extends GeneratedMessageLite.Builder<AppRatingPrefs, AppRatingPrefsBuilder> implements MessageLiteOrBuilder {

    public AppRatingPrefsBuilder() {
        super(AppRatingPrefs.getSharedInstance());
    }

    public final AppRatingPrefsBuilder setRated(boolean rated) {
        // copyOnWrite runs first, so the shared instance passed to super is not changed by the
        // assignment.
        copyOnWrite();
        AppRatingPrefs.assignAppRated((AppRatingPrefs) instance, rated);
        return this;
    }

}
