package app.di

/**
 * The app's version as the settings screen shows it (the project's version).
 */
class AuthManager {
    val versionName: String = "1.0"
}
