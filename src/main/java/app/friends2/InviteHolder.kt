/*
 * Pairs a user's id with their username; this is the value passed to the invite-to-friends
 * callback.
 */
package app.friends2

data class InviteHolder(val userId: String, val username: String)
