/*
 * Groups the error messages and context holder the login screen uses.
 */
package app.login

import errors.ErrorMessages

class LoginDependencies(
    val errorResources: ErrorMessages,
    val resources: LoginContextHolder
)
