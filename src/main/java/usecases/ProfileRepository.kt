package usecases

import app.userdata.UserCache
import co.braterix.user.persistence.user.UserPersistence
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Observes the stored profile and settings. [kind] tells the reading the DI builds it for: 0 the
 * avatar of the stored profile (main screen, game mode), 1 the sounds setting (settings).
 */
class ProfileRepository(
    private val dispatcher: DispatcherProvider,
    private val persistence: UserPersistence,
    private val kind: Int
) {

    /** The avatar url of the stored profile, again on every change; "" with no profile. */
    fun observeAvatarUrl(): Flow<String> = persistence.userCache.data
        .map { it.avatarUrl }
        .distinctUntilChanged()
        .flowOn(dispatcher.io)

    /** The stored profile, again on every change. */
    fun observeUser(): Flow<UserCache> = persistence.userCache.data
        .map { persistence.toUser(it) }
        .distinctUntilChanged()
        .flowOn(dispatcher.io)

    /** Whether sounds are on, again on every change. */
    fun observeSoundsEnabled(): Flow<Boolean> = persistence.settingsCache.data
        .map { it.soundsEnabled }
        .distinctUntilChanged()
        .flowOn(dispatcher.io)
}
