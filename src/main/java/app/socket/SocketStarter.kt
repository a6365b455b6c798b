package app.socket

import co.braterix.account.usecase.AccountUseCase
import contextholder.ApiConfig
import contextholder.ToolsConfig
import io.reactivex.rxjava3.core.Single
import logging.Log2
import java.util.concurrent.TimeUnit

class SocketStarter(
    val apiConfig: ApiConfig,
    val accountUseCase: AccountUseCase,
    val socket: SocketClient,
    val toolsConfig: ToolsConfig
) {

    fun start() {
        // Waits one second before the first connection attempt; timer errors are only logged.
        Single.timer(1, TimeUnit.SECONDS)
            .subscribe(SocketConsumer(socket, 0), Log2::logError)
    }

    /**
     * The game socket's address: the Debug URLs setting's websocket url when one is saved, else
     * defaultUrl (the app's own host). Reads the setting, so call it off the main thread.
     */
    fun socketUrl(defaultUrl: String): String = apiConfig.websocketUrl(defaultUrl)
}
