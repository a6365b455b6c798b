/*
 * The socket connection states: disconnected, connected and ready.
 */
package co.braterix.socket

enum class Status {
    DISCONNECTED,
    CONNECTED,
    READY
}
