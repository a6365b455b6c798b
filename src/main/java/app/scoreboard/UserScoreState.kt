/*
 * Display values for one user's score, with level and points already given as strings.
 */
package app.scoreboard

data class UserScoreState(
    val uiAspects: UiAspectState,
    val avatarUrl: String,
    val name: String,
    val level: String,
    val points: String,
    val scoreVisible: Boolean
)
