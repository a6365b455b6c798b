package useritem

import co.braterix.user.domain.model.User

class UserItemStateMapper(
    val resources: UserItemContext,
) {

    companion object {

        /**
         * Fills only id, name and avatar; every other string is empty and every visibility flag
         * false.
         */
        fun toState(user: User): UserItemState {
            return UserItemState(
                user.id,
                "",
                user.name,
                user.thumbnailUrl,
                "",
                "",
                false,
                false,
                false,
                "",
                false,
                false,
                false,
                false,
                false,
                false
            )
        }
    }
}
