package app.gameinit

/**
 * Holds the game init screen's context and turns the preparation timer's ticks into the timer
 * line.
 */
class GameInitResourcesHolder(val resources : GameContextHolder) {

    /**
     * seconds is the time waited so far; it is shown as minutes and seconds.
     */
    fun mapToTimerState(seconds: Long): GameInitTimerState =
        GameInitTimerState(String.format("%d:%02d", seconds / 60, seconds % 60), true)
}
