/*
 * Carries formatted timer text, such as "1:05" for 65 seconds, and its visibility.
 */
package app.gameinit

data class GameInitTimerState(val timerText: String, val timerTextVisible: Boolean)
