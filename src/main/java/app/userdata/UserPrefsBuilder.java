package app.userdata;

import co.braterix.user.persistence.user.UserPrefs;

import com.google.protobuf.f5_2;
import com.google.protobuf.y2_2;

/**
 * Setter names differ from the UserPrefs fields they write. Check the called method: setToken
 * writes via setAvatarUrl2.
 */
public final class UserPrefsBuilder extends y2_2 implements f5_2 {
    public UserPrefsBuilder() {
        super(UserPrefs.defaultInstance());
    }

    public final void setToken(String value) {
        // copyOnWrite must come before every write so the shared default instance is not changed.
        copyOnWrite();
        UserPrefs.setAvatarUrl2((UserPrefs) this.instance, value);
    }

    public final void setRefreshToken(String value) {
        copyOnWrite();
        UserPrefs.setFacebookId2((UserPrefs) this.instance, value);
    }

    public final void setTypeId(int value) {
        copyOnWrite();
        UserPrefs.setFriendCount2((UserPrefs) this.instance, value);
    }

    public final void setLanguage(String value) {
        copyOnWrite();
        UserPrefs.setId2((UserPrefs) this.instance, value);
    }

    public final void setRegion(String value) {
        copyOnWrite();
        UserPrefs.setName2((UserPrefs) this.instance, value);
    }

    public final void setOnboarded(boolean value) {
        copyOnWrite();
        UserPrefs.setShowAds2((UserPrefs) this.instance, value);
    }

    public final void setNickname(String value) {
        copyOnWrite();
        UserPrefs.setThumbnailUrl2((UserPrefs) this.instance, value);
    }

    public final void setLevel(int value) {
        copyOnWrite();
        UserPrefs.setTypeValue2((UserPrefs) this.instance, value);
    }
}
