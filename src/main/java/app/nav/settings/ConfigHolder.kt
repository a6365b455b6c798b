package app.nav.settings

import app.di.AuthManager

/**
 * Holds an AuthManager instance and exposes it as config.
 */
class ConfigHolder(val config: AuthManager)
