/*
 * Gives every Context a userPrefs DataStore kept in the user_prefs file.
 */
package app.prefs

import android.content.Context
import androidx.datastore.dataStore
import app.userdata.UserPrefsSerializer

object UserPrefsStore {

    val Context.userPrefs by dataStore("user_prefs", UserPrefsSerializer)
}
