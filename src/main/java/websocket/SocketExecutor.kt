package websocket

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * One background thread for everything sent on a socket, so sends keep their order and never
 * run on the caller's thread.
 */
object SocketExecutor {
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(task: Runnable) {
        executor.execute(task)
    }
}
