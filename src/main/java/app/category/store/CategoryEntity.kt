package app.category.store

import co.braterix.categories.CategoryStatus

data class CategoryEntity(
    var id: String,
    var label: String,
    var color: String,
    var icon: String,
    var img: String,
    var status: CategoryStatus?,
    var order: Int,
    var description: String,
    var questionCount: Int,
    var bannerUrl: String,
    var bannerTargetUrl: String,
) {
    /**
     * This gives empty strings, zero order and count, and a null status. Every field is a var, so
     * values can be filled in afterwards.
     */
    constructor() : this("", "", "", "", "", null, 0, "", 0, "", "")
}
