/*
 * Declares the ranks variant of the categories screen, adding no behaviour of its own.
 */
package co.braterix.presentation.main.home.categories

class RanksCategoriesFragment() : Hilt_RanksCategoriesFragment()
