package app.gamefinished

import category.item.CategoryLabelMapper
import co.braterix.user.persistence.user.UserPersistence

/**
 * source tells whether the user has removed the ads.
 */
class GameFinishedDependencies(
    val source: UserPersistence,
    val labelFactory: CategoryLabelMapper,
    val resources: NavigationResources
)
