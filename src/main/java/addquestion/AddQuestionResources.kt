/*
 * Wraps a single ErrorMessages instance under the name resources.
 */
package addquestion

import errors.ErrorMessages

class AddQuestionResources(
    val resources: ErrorMessages
)
