package app.user

import kotlinx.coroutines.flow.FlowCollector
import app.userdata.UserCache
import app.userdata.UserEntity
import co.braterix.user.domain.mapper.UserMapper

/**
 * Each value is cast to the type its branch expects; a mismatched value throws ClassCastException.
 */
class UserMappingCollector(
    val downstream: FlowCollector<Any?>,
    val mapper: UserMapper,
    val branch: Int
)
    : FlowCollector<Any?> {

    // branch selects the mapping used for the source flow this collector serves
    override suspend fun emit(value: Any?) {
        when(branch) {
            0 -> {
                // Only the List type is checked here; a wrong element type fails later inside the
                // mapper.
                downstream.emit(mapper.mapEntitiesToDomains(value as List<UserEntity>))
            }
            1 -> {
                downstream.emit(mapper.mapEntitiesToDomains(value as List<UserEntity>))
            }
            2 -> {
                downstream.emit(mapper.mapEntitiesToDomains(value as List<UserEntity>))
            }
            3 -> {
                downstream.emit(mapper.mapEntitiesToDomains(value as List<UserEntity>))
            }
            4 -> {
                downstream.emit(mapper.mapCacheToDomain(value as UserCache))
            }
            else -> {
                // Any branch other than 0 to 4, negatives included, expects a single UserEntity.
                downstream.emit(mapper.mapEntityToDomain(value as UserEntity?))
            }
        }
    }
}
