/*
 * Mutable builder over a UserPrefs message. Each setter first calls copyOnWrite and then writes
 * through a static UserPrefs helper into the builder's instance; setType stores an enum by its
 * number.
 */
package app.userdata;

import co.braterix.user.persistence.user.UserPrefs;
import co.braterix.user.persistence.user.UserType;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Builder for {@link UserPrefs}. Each setter writes the UserPrefs field of the same name and
 * returns this builder, so calls can be chained.
 */
public final class UserPrefsBuilder extends GeneratedMessageLite.Builder<UserPrefs, UserPrefsBuilder> implements MessageLiteOrBuilder {
    public UserPrefsBuilder() {
        super(UserPrefs.defaultInstance());
    }

    public final UserPrefsBuilder setAvatarUrl(String value) {
        // copyOnWrite copies the instance when a built message may already share it, so messages
        // returned by build are not changed by later setters.
        copyOnWrite();
        UserPrefs.setAvatarUrl2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setFacebookId(String value) {
        copyOnWrite();
        UserPrefs.setFacebookId2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setFriendCount(int value) {
        copyOnWrite();
        UserPrefs.setFriendCount2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setId(String value) {
        copyOnWrite();
        UserPrefs.setId2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setName(String value) {
        copyOnWrite();
        UserPrefs.setName2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setShowAds(boolean value) {
        copyOnWrite();
        UserPrefs.setShowAds2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setThumbnailUrl(String value) {
        copyOnWrite();
        UserPrefs.setThumbnailUrl2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setTypeValue(int value) {
        copyOnWrite();
        UserPrefs.setTypeValue2((UserPrefs) this.instance, value);
        return this;
    }

    public final UserPrefsBuilder setType(UserType value) {
        // Stores only the number, so setType(X) and setTypeValue(X.getNumber()) leave the same
        // state; a null argument throws NullPointerException here.
        return setTypeValue(value.getNumber());
    }
}
