/*
 * Immutable snapshot of the category details view: item, texts, ad and banner visibility, play
 * button state and level progress with its labels.
 */
package app.categories.di

import app.category.CategoryItemState

data class CategoryDetailsState(
    val item: CategoryItemState,
    val description: CharSequence,
    val questionsCounterText: CharSequence,
    val adVisible: Boolean,
    val bannerUrl: String,
    val bannerTargetUrl: String,
    val bannerVisible: Boolean,
    val playButtonEnabled: Boolean,
    val currentLevel: String,
    val levelProgress: Int,
    val gatheredPoints: String,
    val pointsToNextLevel: String,
    val pointsToNextLevelLabel: String,
)
