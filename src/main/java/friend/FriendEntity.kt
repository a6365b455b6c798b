/*
 * Wraps a friend's user id; data class equality compares ids.
 */
package friend

data class FriendEntity(@JvmField val userId: String)
