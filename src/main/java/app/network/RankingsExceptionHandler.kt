/*
 * Coroutine exception handler for the rankings view model whose behaviour depends on kind. With 0
 * it logs the failure, shows the user a message and clears the rankings loading flag. With any
 * other value it only clears the statistics loading flag.
 */
package app.network

import app.action.ShowMessage
import co.braterix.network.BadRequestException
import co.braterix.network.UnauthorizedException
import co.braterix.presentation.main.ranks.RankingsViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.update
import logging.Log2
import java.net.UnknownHostException

class RankingsExceptionHandler(
    private val viewModel: RankingsViewModel,
    private val kind: Int
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        when (this.kind) {
            0 -> {
                Log2.logger.error(exception)
                val resources = this.viewModel.errorFactory.resources
                // Picks the message by exception type. A bad request named UNABLE_TO_AUTH or an
                // UnauthorizedException gives the auth message, and an UnknownHostException (host
                // name could not be resolved) gives the network message. Anything else, including
                // bad requests with other names, gives the unknown message.
                val message = if (exception is BadRequestException)
                    when (exception.error.name) {
                        "UNABLE_TO_AUTH" -> resources.getAuthErrorMessage()
                        else -> resources.getUnknownErrorMessage()
                    } else {
                        if (exception is UnauthorizedException) {
                            resources.getAuthErrorMessage()
                        } else {
                            if (exception is UnknownHostException) {
                                resources.getNetworkErrorMessage()
                            } else {
                                resources.getUnknownErrorMessage()
                            }
                        }
                    }

                viewModel.send(ShowMessage(message))
                viewModel.rankingsLoading.update { false }
            }
            else -> {
                viewModel.statisticsLoading.update { false }
            }
        }
    }
}
