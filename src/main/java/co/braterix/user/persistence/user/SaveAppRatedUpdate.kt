/*
 * Copies these rating prefs through the builder, replacing only rated.
 */
package co.braterix.user.persistence.user

import co.braterix.user.persistence.user.rating.AppRatingPrefs

internal fun AppRatingPrefs.saveAppRatedUpdate(rated: Boolean): AppRatingPrefs =
    toBuilder().setRated(rated).build()
