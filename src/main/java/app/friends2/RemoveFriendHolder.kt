/*
 * Carries a user's id and username together as one immutable value.
 */
package app.friends2

data class RemoveFriendHolder(val id: String, val username: String)
