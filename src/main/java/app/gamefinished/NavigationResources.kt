package app.gamefinished

import android.content.Context
import contextholder.ContextHolder

/**
 * The screen context with the app-wide context holder.
 */
class NavigationResources(
    val context: Context,
    val config: ContextHolder
)
