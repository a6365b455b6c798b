package addquestion

import category.item.CategoryLabelMapper

/**
 * Supplies the CategoryLabelMapper, the only dependency carried here.
 */
class AddQuestionDependencies(val labelFactory: CategoryLabelMapper)
