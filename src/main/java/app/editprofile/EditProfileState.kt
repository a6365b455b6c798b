/*
 * Value holder for the edit-profile screen; only username is mutable.
 */
package app.editprofile

import media.NamedStream

data class EditProfileState(
    val avatarToUpload: NamedStream?,
    val avatarSource: Any?,
    val progressVisible: Boolean,
    var username: String,
)
