/*
 * Immutable input for the profile header row: preformatted count texts, optional labels, an avatar
 * URL and visibility flags for progress and buttons.
 */
package app.profile.item

data class ProfileHeaderItemState(
    val username: String,
    val avatarUrl: String,
    val challengesCountAsText: String,
    val challengesLabel: String?,
    val friendsCountAsText: String,
    val friendsLabel: String?,
    val progressVisible: Boolean,
    val playButtonVisible: Boolean,
    val shareButtonVisible: Boolean,
    val friendsButtonVisible: Boolean,
)
