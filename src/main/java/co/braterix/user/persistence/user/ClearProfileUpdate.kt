package co.braterix.user.persistence.user

/** Wipes all user prefs, then sets the `showAds` flag again. */
internal fun UserPrefs.clearProfileUpdate(): UserPrefs =
    toBuilder().clear().setShowAds(true).build()
