/*
 * Keeps the user's sound setting, app-rating flag and profile in three DataStore stores of
 * builder-based message types. Each write is a suspend call that copies the current message
 * through its builder inside updateData and changes only the named fields. Each read blocks the
 * calling thread with runBlocking until the store's data flow gives its first value. The profile's
 * type is converted between the app's UserType and the stored UserType by matching constant names.
 */
package co.braterix.user.persistence.user

import androidx.datastore.core.DataStore
import co.braterix.user.UserType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import app.userdata.UserCache
import co.braterix.user.persistence.user.rating.AppRatingPrefs
import co.braterix.user.persistence.user.settings.SettingsPrefs
import co.braterix.user.persistence.user.UserType as UserPrefsUserType

class UserPersistence(
  internal val appRatingCache: DataStore<AppRatingPrefs>,
  internal val settingsCache: DataStore<SettingsPrefs>,
  internal val userCache: DataStore<UserPrefs>
) {

  /**
   * Blocks the caller until the settings store gives its current value, so the result reflects the
   * last completed saveSoundsEnabled.
   */
  fun isSoundsEnabled(): Boolean = runBlocking {
    settingsCache.data
      .map { it.soundsEnabled }
      .first()
  }

  suspend fun saveSoundsEnabled(isEnabled: Boolean) {
    settingsCache.updateData { prefs ->
      prefs
        .toBuilder()
        .setSoundsEnabled(isEnabled)
        .build()
    }
  }

  fun getUserId(): String = runBlocking { userCache.data.map { it.id }.firstOrNull() }!!

  fun getUser(): UserCache? = runBlocking { userCache.data.map { toUser(it) }.first() }

  suspend fun saveProfile(user: UserCache) {
    userCache.updateData { prefs ->
      prefs
        .toBuilder()
        .setId(user.id)
        .setName(user.name)
        .setAvatarUrl(user.avatarUrl)
        .setThumbnailUrl(user.thumbnailUrl)
        .setFacebookId(user.facebookId)
        .setFriendCount(user.friendCount)
        .setShowAds(user.showAds)
        .setType(user.type.toProtoUserType())
        .build()
    }
  }

  /**
   * clear() resets every profile field to its message default, including id, type and showAds.
   */
  suspend fun clearProfile() {
    userCache.updateData { prefs ->
      prefs
        .toBuilder()
        .clear()
        .build()
    }
  }

  /**
   * Only showAds changes; the id, name and other profile fields keep their stored values.
   */
  suspend fun setAdsRemoved() {
    userCache.updateData { prefs ->
      prefs
        .toBuilder()
        .setShowAds(false)
        .build()
    }
  }

  /**
   * Returns the stored showAds flag negated, so it is true only after setAdsRemoved or a saved
   * profile with showAds false.
   */
  fun areAdsRemoved(): Boolean = runBlocking { userCache.data.map { !it.showAds }.first() }

  suspend fun saveAppRated() {
    appRatingCache.updateData { prefs ->
      prefs
        .toBuilder()
        .setRated(true)
        .build()
    }
  }
  
  fun isAppRated(): Boolean = runBlocking { appRatingCache.data.map { it.appRated }.first() }

  /**
   * A stored type name with no match among the app's UserType constants becomes
   * UserType.UNSPECIFIED.
   */
  fun toUser(prefs: UserPrefs): UserCache = with(prefs) {
    UserCache(
      id = id,
      name = name,
      friendCount = friendCount,
      avatarUrl = avatarUrl,
      thumbnailUrl = thumbnailUrl,
      facebookId = facebookId,
      showAds = showAds,
      type = UserType.values().find { it.name == type.name } ?: UserType.UNSPECIFIED
    )
  }

  // Matched by enum constant name, falling back to UNSPECIFIED
  private fun UserType.toProtoUserType() =
    UserPrefsUserType.values().find { it.name == this.name } ?: UserPrefsUserType.UNSPECIFIED
}
