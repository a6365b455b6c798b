/*
 * Pairs a domain category with an integer level value.
 */
package app.category

import co.braterix.categories.domain.model.Category

data class CategoryWithLevel(
    val category: Category,
    val level: Int,
)
