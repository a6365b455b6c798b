/*
 * Pairs an optional Android Context with non-null Resources.
 */
package app.profile.ui

import android.content.Context
import android.content.res.Resources

class AndroidContextResources(
    val context: Context?,
    val resources: Resources
)
