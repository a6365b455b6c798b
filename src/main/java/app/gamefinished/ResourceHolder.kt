/*
 * Wraps a single ErrorMessages instance, exposed through the resource property.
 */
package app.gamefinished

import errors.ErrorMessages

class ResourceHolder(
    val resource: ErrorMessages
) {

}
