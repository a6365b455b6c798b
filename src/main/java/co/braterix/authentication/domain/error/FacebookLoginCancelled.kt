/*
 * Shared cancellation exception for an abandoned Facebook login, so coroutines treat it as
 * cancellation rather than failure.
 */
package co.braterix.authentication.domain.error

import java.util.concurrent.CancellationException

object FacebookLoginCancelled : CancellationException("Facebook login cancelled.")
