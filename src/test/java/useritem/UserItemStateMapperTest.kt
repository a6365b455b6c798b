/*
 * Checks that toInvitableState shows the invite button only for STRANGER and UNSPECIFIED users
 * and, for the other relationship types, hides it and shows the relationship as text instead.
 */
package useritem

import co.braterix.user.UserType
import co.braterix.user.domain.model.User
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserItemStateMapperTest {

    @Test
    fun `a user one may invite offers the invite button as a stranger, else shows the relationship`() {
        val mapper = UserItemStateMapper(UserItemContext(RuntimeEnvironment.getApplication()))
        // Builds a fresh state for each call, so every assertion maps the user again from scratch.
        fun row(type: UserType) = mapper.toInvitableState(User(id = "u9", name = "Ola", type = type))
        for (type in listOf(UserType.STRANGER, UserType.UNSPECIFIED)) {
            assertTrue(row(type).inviteButtonVisible)
            assertFalse(row(type).userFriendStatusVisible)
        }
        // Each of the three relationship types must give its own status text: "Invited" for
        // I_INVITED, "Invited you" for HE_INVITED and "Friend" for FRIEND.
        for ((type, status) in listOf(UserType.I_INVITED to "Invited", UserType.HE_INVITED to "Invited you", UserType.FRIEND to "Friend")) {
            assertFalse(row(type).inviteButtonVisible)
            assertTrue(row(type).userFriendStatusVisible)
            assertEquals(status, row(type).userFriendStatus)
        }
    }
}
