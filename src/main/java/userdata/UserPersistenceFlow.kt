package userdata

import co.braterix.user.persistence.user.UserPersistence
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * The stored user's avatar url, read on the io dispatcher; empty when no user is stored. kind
 * tells which caller built it; every kind reads the avatar.
 */
class UserPersistenceFlow(
    private val dispatcher: DispatcherProvider,
    private val persistence: UserPersistence,
    private val kind: Int,
) : Flow<String> {

    private val avatar = flow { emit(persistence.getUser()?.avatarUrl.orEmpty()) }.flowOn(dispatcher.io)

    override suspend fun collect(collector: FlowCollector<String>) {
        avatar.collect(collector)
    }
}
