package ads

import co.braterix.user.persistence.user.UserPersistence

/**
 * Reads the stored user's ad and id settings for screens that show ads or the user's own data.
 * kind tells which component accessor built it (0 for the ad check, 1 for the user id); every
 * member works whatever the kind.
 */
class AdLoadListener(
    private val userPersistence: UserPersistence,
    private val kind: Int,
) {
    /** True once the user has removed ads. */
    fun adsDisabled(): Boolean = userPersistence.areAdsRemoved()

    /** Stores whether sounds are on. */
    suspend fun setSoundsEnabled(enabled: Boolean) = userPersistence.saveSoundsEnabled(enabled)

    /** The id of the signed-in user. */
    fun getUserId(): String = userPersistence.getUserId()
}
