/*
 * Groups one ErrorMessages and one ResetPasswordStrings instance, each held as a constructor
 * property.
 */
package resetpassword

import errors.ErrorMessages

class ResetPasswordResources(
    val errorResources: ErrorMessages,
    val resources: ResetPasswordStrings
)
