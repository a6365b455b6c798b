/*
 * Exception raised when socket authorisation fails, naming the failure reason.
 */
package co.braterix.socket

import co.braterix.socket.auth.AuthStatus

class SocketAuthException(reason: AuthStatus.Reason) : Exception("QuizSocket authorisation failed with error: ${reason.name}")
