package app.rating2;

import co.braterix.user.persistence.user.rating.AppRatingPrefs;

import com.google.protobuf.f5_2;
import com.google.protobuf.y2_2;

/**
 * Builder for {@link AppRatingPrefs} objects.
 */
public final class AppRatingPrefsBuilder extends y2_2 implements f5_2 {

    public AppRatingPrefsBuilder() {
        // The builder starts from the shared default instance.
        super(AppRatingPrefs.getSharedInstance());
    }

    public final void setRated(boolean rated) {
        // This must run before the assignment so the change goes to this builder's own copy and
        // not to the shared instance it started from.
        copyOnWrite();
        AppRatingPrefs.assignAppRated((AppRatingPrefs) instance, rated);
    }

}
