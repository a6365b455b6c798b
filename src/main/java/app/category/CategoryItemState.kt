/*
 * Display values for one category row, bound as the row's data-binding view model.
 */
package app.category

import category.item.CategoryLabelState

data class CategoryItemState(
    val alpha: Float,
    val identifier: String,
    val iconUrl: String,
    val label: CategoryLabelState,
    val isBadgeVisible: Boolean,
    val level: String,
    val levelVisible: Boolean,
)
