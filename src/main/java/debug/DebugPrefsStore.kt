/*
 * Adds a Context.debugPrefs extension that gives the DataStore of DebugPrefs kept in the file
 * debug_prefs and read through DebugPrefsSerializer.
 */
package debug

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import co.braterix.debug.persistence.DebugPrefs

object DebugPrefsStore {
    val Context.debugPrefs: DataStore<DebugPrefs> by dataStore(
        fileName = "debug_prefs",
        serializer = DebugPrefsSerializer
    )
}
