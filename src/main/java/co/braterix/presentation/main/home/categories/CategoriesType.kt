/*
 * Lists the three category kinds that category screens distinguish between.
 */
package co.braterix.presentation.main.home.categories

enum class CategoriesType {
	HOME, RANKS, GAME
}
