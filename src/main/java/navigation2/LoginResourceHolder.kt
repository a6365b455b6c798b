/*
 * Groups the error messages and context resources the login code reads.
 */
package navigation2

import errors.ErrorMessages

class LoginResourceHolder(
    val errorResources: ErrorMessages,
    val resources: ContextHolder,
)
