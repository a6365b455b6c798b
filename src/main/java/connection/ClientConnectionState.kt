package connection

/**
 * Whether a purchase is being handled on the billing connection; while it is, the connection is
 * neither started again nor closed.
 */
class ClientConnectionState {
    var isBusy: Boolean = false
}
