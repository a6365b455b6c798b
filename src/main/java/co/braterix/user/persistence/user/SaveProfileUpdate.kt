package co.braterix.user.persistence.user

import app.userdata.UserCache

/** Writes [UserCache] field-by-field into the corresponding [UserPrefs] fields. */
internal fun UserPrefs.saveProfileUpdate(profile: UserCache): UserPrefs =
    toBuilder().apply {
        language = profile.id
        token = profile.avatarUrl
        nickname = profile.thumbnailUrl
        refreshToken = profile.facebookId
        typeId = profile.friendCount
        region = profile.name
        // areAdsRemovedRead treats a false `onboarded` as ads removed.
        onboarded = profile.showAds
        // Stores the enum ordinal, so reordering that enum's constants changes stored values.
        level = profile.type.ordinal
    }.build()
