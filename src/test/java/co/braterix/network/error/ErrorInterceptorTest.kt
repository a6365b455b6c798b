/*
 * Makes real OkHttp calls to a MockWebServer through ErrorInterceptor and checks which exception
 * each response status becomes. failureOf queues one response and returns the call's throwable, or
 * null when the call succeeds. A 401 also sends an event through the EventChannelHolder, and the
 * logout test waits for that event.
 */
package co.braterix.network.error

import app.events2.EventChannelHolder
import app.network2.NetworkDependencies
import co.braterix.network.BadRequestException
import co.braterix.network.ErrorType
import co.braterix.network.UnauthorizedException
import co.braterix.network.UnknownException
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ErrorInterceptorTest {
    private val server = MockWebServer()
    private val unauthorized = EventChannelHolder()
    private val client = OkHttpClient.Builder()
        .addInterceptor(ErrorInterceptor(NetworkDependencies(Moshi.Builder().build(), unauthorized)))
        .build()

    @After
    fun stop() = server.shutdown()

    /**
     * Each call uses up exactly one queued response, in the order they were queued.
     */
    private fun failureOf(code: Int, body: String): Throwable? {
        server.enqueue(MockResponse().setResponseCode(code).setBody(body))
        return runCatching { client.newCall(Request.Builder().url(server.url("/categories")).build()).execute() }
            .exceptionOrNull()
    }

    @Test
    fun `a 400 body names the error type, unknown when it names none`() {
        assertEquals(
            BadRequestException(ErrorType.WRONG_PASSWORD, "Password does not match"),
            failureOf(400, """{"name":"WRONG_PASSWORD","details":"Password does not match"}""")
        )
        assertEquals(
            BadRequestException(ErrorType.UNKNOWN, "?"),
            failureOf(400, """{"name":"NO_SUCH_ERROR","details":"?"}""")
        )
        // A known name with no details still gives UNKNOWN and an empty message.
        assertEquals(BadRequestException(ErrorType.UNKNOWN, ""), failureOf(400, """{"name":"WRONG_PASSWORD"}"""))
    }

    @Test
    fun `a 401 tells the app it is logged out, also when its body names no error`() = runBlocking {
        for ((body, type) in listOf("""{"name":"UNABLE_TO_AUTH","details":"Token expired"}""" to ErrorType.UNABLE_TO_AUTH, "" to ErrorType.UNKNOWN)) {
            // UNDISPATCHED starts collecting the events at once, before the request below is made.
            val event = async(start = CoroutineStart.UNDISPATCHED) { unauthorized.events.first() }
            // execute() blocks, so it runs on IO while runBlocking's thread stays free for the
            // collector started above.
            val failure = withContext(Dispatchers.IO) { failureOf(401, body) }
            assertEquals(UnauthorizedException(type), failure)
            // The event that was collected must carry true.
            assertTrue(event.await())
        }
    }

    @Test
    fun `other failures are unknown and successes pass`() {
        assertTrue(failureOf(500, "") is UnknownException)
        // A 200 response goes through the interceptor without any exception.
        assertEquals(null, failureOf(200, "[]"))
    }
}
