package app.profile.ui

import app.category.CategoryItemStateFactory

/**
 * Plain class, so equality is by identity and not by the two fields.
 */
class ItemFactoryHolder(
    val itemFactory: CategoryItemStateFactory,
    val resources: AndroidContextResources
)
