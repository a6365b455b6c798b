package co.braterix.user.persistence.user

/** Marks ads as removed by clearing the `showAds` flag. */
internal fun UserPrefs.setAdsRemovedUpdate(): UserPrefs =
    toBuilder().setShowAds(false).build()
