/*
 * Holds one category record as a mutable data class whose properties are exposed to Java as plain
 * fields through JvmField.
 */
package app.category.store

import co.braterix.categories.CategoryStatus

data class CategoryEntity(
    @JvmField var id: String,
    @JvmField var label: String,
    @JvmField var color: String,
    @JvmField var icon: String,
    @JvmField var img: String,
    @JvmField var status: CategoryStatus?,
    @JvmField var order: Int,
    @JvmField var description: String,
    @JvmField var questionCount: Int,
    @JvmField var bannerUrl: String,
    @JvmField var bannerTargetUrl: String,
) {
    /**
     * Fills every string with empty text, both counts with 0 and status with null, so an instance
     * can exist before its fields are assigned.
     */
    constructor() : this("", "", "", "", "", null, 0, "", 0, "", "")
}
