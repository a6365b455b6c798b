package co.braterix.user.persistence.user

import app.userdata.UserCache

/** Writes [UserCache] field-by-field into the corresponding [UserPrefs] fields. */
internal fun UserPrefs.saveProfileUpdate(profile: UserCache): UserPrefs =
    toBuilder().apply {
        setId(profile.id)
        setAvatarUrl(profile.avatarUrl)
        setThumbnailUrl(profile.thumbnailUrl)
        setFacebookId(profile.facebookId)
        setFriendCount(profile.friendCount)
        setName(profile.name)
        // areAdsRemovedRead treats a false `showAds` as ads removed.
        setShowAds(profile.showAds)
        // Stores the enum ordinal, so reordering that enum's constants changes stored values.
        setTypeValue(profile.type.ordinal)
    }.build()
