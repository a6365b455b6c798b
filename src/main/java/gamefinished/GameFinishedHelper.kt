package gamefinished

import android.content.Context

/**
 * Holds the context the navigator starts screens from.
 */
class GameFinishedHelper(val context: Context)
