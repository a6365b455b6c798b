/*
 * Wraps an Android Resources instance so it can be passed as one dependency.
 */
package app.categories.di

import android.content.res.Resources

class AndroidResourcesHolder(
    val resources: Resources
)
