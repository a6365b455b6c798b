package deeplink

import android.content.Context

/**
 * Gives access to the app's resources through [context].
 */
class ResourceProvider(val context: Context)
