package app.gameinit

/**
 * Holds a GameInitResourceProvider; adds no behaviour of its own.
 */
class GameInitResourcesHolder(val resources : GameInitResourceProvider)
