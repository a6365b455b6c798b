package app.navigation

/**
 * Where a tapped notification leads.
 */
interface NavigationTarget
