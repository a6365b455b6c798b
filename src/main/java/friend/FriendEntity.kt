package friend

/**
 * As a data class, equality and hashing use only userId.
 */
data class FriendEntity(val userId: String)
