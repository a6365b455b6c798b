/*
 * Turns domain Category objects into row states and FastAdapter items. A WIP status drives both
 * the half alpha and the visible badge.
 */
package app.category

import app.categories2.FeedContextHolder
import co.braterix.R
import co.braterix.categories.CategoryStatus
import co.braterix.categories.domain.model.Category
import category.item.CategoryLabelMapper

class CategoryItemStateFactory(
    private val labelFactory: CategoryLabelMapper,
    private val resources: FeedContextHolder,
) {
    /**
     * Rows built here always get level 0 and a hidden level label.
     */
    fun createItems(categories: List<Category>) = categories
        .map { createState(it, 0, false) }
        .map { CategoryItem(it) }

    fun createState(
        category: Category,
        levelCount: Int,
        levelVisible: Boolean,
    ) = CategoryItemState(
        alpha = if (category.status == CategoryStatus.WIP) 0.5F else 1F,
        identifier = category.id,
        iconUrl = category.icon,
        label = labelFactory.toLabelState(category),
        isBadgeVisible = category.status == CategoryStatus.WIP,
        level = "$levelCount ${resources.context.getString(R.string.category_level)}",
        levelVisible = levelVisible,
    )
}
