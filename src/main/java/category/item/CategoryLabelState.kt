/*
 * Holds the int color and text shown by one category label row.
 */
package category.item

data class CategoryLabelState(
    val color: Int,
    val label: String
) {
    constructor() : this(0, "")
}
