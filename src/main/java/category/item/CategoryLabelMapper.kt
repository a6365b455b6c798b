/*
 * Converts a domain Category into a CategoryLabelState, running its color through parseHexColor
 * and copying the label unchanged.
 */
package category.item

import co.braterix.categories.domain.model.Category
import ui.helpers.parseHexColor

object CategoryLabelMapper {

    @JvmStatic
    fun toLabelState(category: Category): CategoryLabelState =
        CategoryLabelState(
            color = category.color.parseHexColor(),
            label = category.label
        )
}
