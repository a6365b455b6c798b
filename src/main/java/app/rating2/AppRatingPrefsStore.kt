/*
 * Gives every Context a DataStore of the rating preferences, kept in the file app_rating_prefs and
 * encoded by AppRatingPrefsSerializer.
 */
package app.rating2

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import co.braterix.user.persistence.user.rating.AppRatingPrefs

internal object AppRatingPrefsStore {
    val Context.appRatingPrefs: DataStore<AppRatingPrefs> by dataStore(
        fileName = "app_rating_prefs",
        serializer = AppRatingPrefsSerializer
    )
}
