package app.profile

import android.content.Context

/**
 * The context the about screen reads its texts and colours from.
 */
class AboutResources(val context: Context)
