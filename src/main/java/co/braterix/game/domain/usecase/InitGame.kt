/*
 * Starts a game by storing the game data and type in the shared GameSession and launching every
 * injected Invokable task. It then logs a level_start analytics event for the game's category.
 */
package co.braterix.game.domain.usecase

import app.flow.mapping.Invokable
import app.player.GameData
import co.braterix.account.usecase.AccountUseCase
import co.braterix.game.vocabulary.GameType
import com.google.common.collect.ImmutableSet
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder
import dispatchers.DispatcherProvider
import game.GameSession
import javax.inject.Inject
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class InitGame @Inject constructor(
    private val tasks: ImmutableSet<@JvmSuppressWildcards Invokable>,
    private val dispatcher: DispatcherProvider,
    private val logLevel: AccountUseCase,
    private val metadata: GameSession
) {
    suspend operator fun invoke(data: GameData, type: GameType) {
        metadata.question = data
        metadata.gameType = type

        // The session fields are written first, so the tasks started here already see this game's
        // data and type.
        registerEvents()

        val categoryId = data.category.id
        val categoryLabel = data.category.label
        val analytics = logLevel.analytics as FirebaseAnalytics
        val builder = ParametersBuilder()
        builder.param("level", categoryId)
        builder.param("level_name", categoryLabel)
        analytics.logEvent("level_start", builder.bundle)
    }

    // Starts every registered task and blocks until all of them have been set up
    private suspend fun registerEvents() {
        // runBlocking holds the calling thread until every launched task's invoke returns; a
        // failing task cancels the others, and its exception is rethrown here.
        runBlocking(dispatcher.main) {
            tasks.map { launch(block = { it() }) }.joinAll()
        }
    }
}
