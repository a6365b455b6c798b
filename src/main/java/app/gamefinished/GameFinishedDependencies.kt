package app.gamefinished

import ads.AdLoadListener
import category.item.CategoryLabelMapper

/**
 * source may be null. labelFactory and resources are always required.
 */
class GameFinishedDependencies(
    val source: AdLoadListener?,
    val labelFactory: CategoryLabelMapper,
    val resources: NavigationResources
)
