package app.gamefinished

import app.screenshot.ScreenshotSaver
import co.braterix.summary.domain.usecase.GetGameSummary
import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.domain.model.User
import co.braterix.user.persistence.user.UserPersistence
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * As a data class, equality, hashCode and copy() cover all five fields.
 */
data class GameFinishedUseCases(
    val createScreenShotBitmap: ScreenshotSaver,

    val getGameSummary: GetGameSummary,

    val userMapper: UserMapper,
    val userPersistence: UserPersistence,
    val dispatcher: DispatcherProvider,
) {
    /** The signed-in user as last cached. */
    fun getMyUser(): User = userMapper.mapCacheToDomain(userPersistence.getUser())

    fun isAppRated(): Boolean = userPersistence.isAppRated()

    suspend fun setAppRated() = userPersistence.saveAppRated()

    /** The signed-in user, again after each change of the cached profile. */
    fun observeProfile(): Flow<User> =
        userPersistence.userCache.data
            .map { userMapper.mapCacheToDomain(userPersistence.toUser(it)) }
            .distinctUntilChanged()
            .flowOn(dispatcher.io)
}
