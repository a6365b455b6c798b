package usermapping

import app.user.UserMappingCollector
import co.braterix.user.domain.mapper.UserMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps every value of source to domain users through UserMappingCollector; branch tells what
 * source emits (0 to 3 entity lists, 4 the persisted user cache, others a single entity).
 */
class UserMappingFlow(
    private val source: Flow<*>,
    private val mapper: UserMapper,
    private val branch: Int
) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect(UserMappingCollector(collector, mapper, branch))
    }
}
