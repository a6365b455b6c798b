/*
 * Holds a user id together with a numeric id fixed at 0 here; equality, hashing and the text form
 * all use both fields.
 */
package app.data

class SearchUserEntity(
    @JvmField val userId: String
) {
    @JvmField val id: Long = 0
    override fun equals(
        other: Any?
    ): Boolean =
        if (this === other)
            true
        else if (other !is SearchUserEntity)
            false
        else id == other.id && userId == other.userId

    /**
     * Combines the two as id's hash times 31 plus userId's hash.
     */
    override fun hashCode() =
            id.hashCode() * 31 + userId.hashCode()

    override fun toString(): String =
        "SearchUserEntity(id=$id, userId=$userId)"
}
