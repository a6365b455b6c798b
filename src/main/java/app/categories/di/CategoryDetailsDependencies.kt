/*
 * Groups the category details collaborators; only the ad listener may be null.
 */
package app.categories.di

import app.category.CategoryItemStateFactory
import ads.AdLoadListener

class CategoryDetailsDependencies(
    val source: AdLoadListener?,
    val itemFactory: CategoryItemStateFactory,
    val resources: AndroidResourcesHolder
)
