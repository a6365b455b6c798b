/*
 * Robolectric tests that drive the full network stack against a StubServer and check the success
 * and error paths. The expected labels, the user name and the error types must match the data and
 * errors that the stub server returns.
 */
package network

import co.braterix.network.BadRequestException
import co.braterix.network.ErrorType
import co.braterix.network.UnauthorizedException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class NetworkModuleTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own server and AppNetwork,
     * and stop shuts the server down afterwards.
     */
    private val app = AppNetwork(StubServer().start())
    private val categories = app.module.provideCategoryApi(app.retrofit)

    @After
    fun stop() = app.server.shutdown()

    @Test
    fun `logs in by e-mail and downloads the categories`() {
        val labels = onIo {
            app.login("anna@example.com", "anna1234")
            categories.getCategories().map { it.label }
        }
        assertEquals(listOf("Geography", "History", "Science"), labels)
        assertEquals("Anna", app.userPersistence.getUser()?.name)
    }

    @Test
    fun `a wrong password and a missing token are refused`() {
        assertEquals(BadRequestException(ErrorType.WRONG_PASSWORD, "Wrong password"),
            onIo { runCatching { app.login("anna@example.com", "anna4321") }.exceptionOrNull() })
        // This test never logs in successfully, so the request carries no valid token and the 401
        // must arrive as UnauthorizedException.
        assertEquals(UnauthorizedException(ErrorType.UNABLE_TO_AUTH),
            onIo { runCatching { categories.getCategories() }.exceptionOrNull() })
    }
}
