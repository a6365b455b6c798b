/*
 * Holds one ErrorMessages instance behind the read-only errorResources property.
 */
package app.report

import errors.ErrorMessages

class ErrorResourceHolder(val errorResources: ErrorMessages)
