package app.gamefinished

import app.action.NavigationEvent

/**
 * The private primary constructor stops callers from choosing the email address.
 */
data class NavigateToContact private constructor(
    val email: String,
    val subject: String
) : NavigationEvent {

    // The contact address is fixed; callers only pass the subject.
    constructor(subject: String) : this("contact@trivia.example", subject)
}
