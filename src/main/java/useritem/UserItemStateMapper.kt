/*
 * Turns a User into a UserItemState. The companion toState fills only id, name and thumbnail URL,
 * leaving every other string empty and every flag false. toInvitableState copies that base and
 * sets the relationship label and invite button from the user's type, resolving text through the
 * injected context.
 */
package useritem

import co.braterix.R
import co.braterix.user.UserType
import co.braterix.user.domain.model.User

class UserItemStateMapper(
    val resources: UserItemContext,
) {

    /**
     * A user one may invite: a stranger (or one of unknown relationship) gets the invite button,
     * anyone else shows the relationship instead.
     */
    fun toInvitableState(user: User): UserItemState {
        val status = when (user.type) {
            UserType.I_INVITED -> R.string.user_status_i_invited
            UserType.HE_INVITED -> R.string.user_status_he_invited
            UserType.FRIEND -> R.string.user_status_friend
            else -> null
        }
        // For example, FRIEND resolves user_status_friend into userFriendStatus with the label
        // visible and invite hidden, while a null status leaves the text empty via orEmpty.
        return toState(user).copy(
            userFriendStatus = status?.let { resources.context.getString(it) }.orEmpty(),
            userFriendStatusVisible = status != null,
            inviteButtonVisible = status == null,
        )
    }

    companion object {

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
