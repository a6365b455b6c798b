package storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore

private val Context.tokens: DataStore<Preferences> by preferencesDataStore("tokens")

/**
 * The app's token preferences file; removing the account empties it.
 */
class TokenStore(context: Context) {
    val dataStore: DataStore<Preferences> = context.applicationContext.tokens
}

/** Removes every stored token. */
suspend fun DataStore<Preferences>.clear() {
    edit { it.clear() }
}
