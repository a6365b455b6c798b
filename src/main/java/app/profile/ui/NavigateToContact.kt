/*
 * Contact navigation event.
 */
package app.profile.ui

import app.action.NavigationEvent

data class NavigateToContact(
    val email: String,
    val subject: String
) : NavigationEvent {

    /**
     * Uses the default address when only a subject is given.
     */
    constructor(subject: String) : this("contact@mail.example", subject)
}
