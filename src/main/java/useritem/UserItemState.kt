/*
 * Immutable row model for one user: preformatted strings such as name, avatar URL, position and
 * points, plus visibility booleans for each label, progress and five action buttons.
 */
package useritem

data class UserItemState(
    val identifier: String,
    val invitationId : String,
    val username : String,
    val avatarUrl : String,
    val position : String,
    val points : String,
    val positionVisible : Boolean,
    val pointsVisible : Boolean,
    val progressVisible : Boolean,
    val userFriendStatus : String,
    val userFriendStatusVisible : Boolean,
    val challengeButtonVisible : Boolean,
    val removeButtonVisible: Boolean,
    val inviteButtonVisible : Boolean,
    val acceptButtonVisible : Boolean,
    val declineButtonVisible : Boolean
    )
