/*
 * Connectivity states emitted by the network callback, one per event kind.
 */
package co.braterix.base.android.connectivity

enum class Status { AVAILABLE, UNAVAILABLE, LOSING, LOST }
