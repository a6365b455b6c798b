/*
 * Bundles ErrorMessages with a ContextHolder, aliased here as ControllerBase.
 */
package app.editprofile

import app.context.ContextHolder as ControllerBase
import errors.ErrorMessages

class EditProfileResources(
    val errorResources: ErrorMessages,
    val resources: ControllerBase
)
