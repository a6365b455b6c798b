package app.userdata

import kotlinx.coroutines.flow.FlowCollector

import co.braterix.user.persistence.user.UserPersistence
import co.braterix.user.persistence.user.UserPrefs

/**
 * Maps each emitted UserPrefs to a UserCache and passes it downstream.
 */
class UserPrefsFlowMapper(
    private val downstream: FlowCollector<UserCache>,
    private val converter: UserPersistence
) : FlowCollector<UserPrefs> {
    /**
     * Conversion runs for each emission before forwarding, so downstream only receives UserCache
     * values; if toUser throws, this emit fails.
     */
    override suspend fun emit(value: UserPrefs) {
        val cache = converter.toUser(value)
        downstream.emit(cache)
    }
}
