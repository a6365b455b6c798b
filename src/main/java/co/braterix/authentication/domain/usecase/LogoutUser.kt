/*
 * Runs every injected logout action concurrently and returns once all of them have finished.
 */
package co.braterix.authentication.domain.usecase

import actions.SuspendAction
import com.google.common.collect.ImmutableSet
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class LogoutUser(
    tasks: ImmutableSet<SuspendAction>,
) {

    private val tasks: Set<SuspendAction> = tasks

    /**
     * If any action throws, awaitAll fails and coroutineScope cancels the remaining actions.
     */
    suspend fun invoke() =
        coroutineScope {
            tasks.map {
                async {
                    it.invoke()
                }
            }.awaitAll()
        }
}
