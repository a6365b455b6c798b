package app.socket

/**
 * The socket client that the authorisation chain works on: AuthFlowFunction and SocketAuthorizeSupplier
 * take it under this type and cast it back to SocketClient.
 */
interface MainEvent
