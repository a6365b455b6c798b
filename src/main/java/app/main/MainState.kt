package app.main

/**
 * Represents main activity state
 *
 * @property avatarUrl User's avatar url
 * @property isSplashVisible A flag to show or hide splash screen
 */
data class MainState(
    val avatarUrl: String,
    val isSplashVisible: Boolean
)
