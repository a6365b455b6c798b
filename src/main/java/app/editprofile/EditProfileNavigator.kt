package app.editprofile

import android.content.Context

/**
 * The context the edit-profile screen reads its texts from.
 */
class EditProfileNavigator(val context: Context)
