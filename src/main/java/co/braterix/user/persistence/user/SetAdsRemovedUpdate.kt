package co.braterix.user.persistence.user

/** Marks ads as removed by clearing the `onboarded` flag. */
internal fun UserPrefs.setAdsRemovedUpdate(): UserPrefs =
    toBuilder().setOnboarded(false).build()
