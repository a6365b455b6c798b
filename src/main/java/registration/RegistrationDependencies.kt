/*
 * Groups error messages with registration resources so both are passed together.
 */
package registration

import errors.ErrorMessages

class RegistrationDependencies(
    val errorResources: ErrorMessages,
    val resources: RegistrationResources,
)
