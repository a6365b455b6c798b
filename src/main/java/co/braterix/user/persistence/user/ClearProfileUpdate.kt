package co.braterix.user.persistence.user

/** Wipes all user prefs, then sets the `onboarded` flag again. */
internal fun UserPrefs.clearProfileUpdate(): UserPrefs =
    toBuilder().clear().setOnboarded(true).build()
