/*
 * Holds one snapshot of the game init preparation screen: the status text, loader and hint
 * visibility, force-begin button state, and whether the error shows.
 */
package app.gameinit

data class GameInitPreparationState (val statusText: String,
                                     val swordLoaderVisible: Boolean,
                                     val dropGameHintVisible: Boolean,
                                     val forceHintVisible: Boolean,
                                     val forceBeginButtonEnabled: Boolean,
                                     val forceBeginButtonVisible: Boolean,
                                     val isErrorVisible: Boolean)
