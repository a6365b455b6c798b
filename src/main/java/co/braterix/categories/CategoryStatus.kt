/*
 * Enumerates the category statuses, each paired with a lowercase string value.
 */
package co.braterix.categories

enum class CategoryStatus(val value: String) {
    NORMAL("normal"),
    WIP("work_in_progress")
}
