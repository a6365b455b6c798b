package app.gamefinished

import android.content.Context
import contextholder.ContextHolder

/**
 * context is nullable, so every user must handle a missing Context.
 */
class NavigationResources(
    val context: Context?,
    val config: ContextHolder
)
