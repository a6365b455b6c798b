/*
 * Holds an ErrorMessages instance under the name resources.
 */
package app.categories2

import errors.ErrorMessages

class CategoriesResources(val resources: ErrorMessages)
