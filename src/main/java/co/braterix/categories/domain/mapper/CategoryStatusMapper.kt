/*
 * Converts a CategoryStatus to and from its string value.
 */
package co.braterix.categories.domain.mapper

import co.braterix.categories.CategoryStatus

abstract class CategoryStatusMapper {
    fun mapStatusToString(status: CategoryStatus): String = status.value

    /**
     * Matches on value, not enum name: "work_in_progress" yields WIP, but "WIP" finds nothing and
     * throws NoSuchElementException.
     */
    fun mapStringToCategoryStatus(type: String): CategoryStatus = CategoryStatus.values().first { it.value == type }

}
