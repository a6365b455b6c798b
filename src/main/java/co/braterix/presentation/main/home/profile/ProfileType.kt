/*
 * Two-value enum, MY or OTHER, for telling profile kinds apart.
 */
package co.braterix.presentation.main.home.profile

enum class ProfileType {
    MY, OTHER
}
