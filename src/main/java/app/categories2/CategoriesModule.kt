package app.categories2

import ads.AdLoadListener
import app.category.CategoryItemStateFactory
import coordinator.Coordinator

/**
 * Dependencies the categories screen is built from; it holds no logic.
 */
class CategoriesModule(
    val coordinator: Coordinator,
    val dataSource: AdLoadListener,
    val itemFactory: CategoryItemStateFactory,
    val resources: FeedContextHolder
)
