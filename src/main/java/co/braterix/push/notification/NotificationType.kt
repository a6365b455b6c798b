/*
 * Fixed set of notification kinds, including an UNSUPPORTED member.
 */
package co.braterix.push.notification

enum class NotificationType {
    HOME,
    CHALLENGE,
    GAME_SUMMARY,
    INVITATION,
    INVITATIONS,
    INVITATION_ACCEPTED,
    UNSUPPORTED
}
