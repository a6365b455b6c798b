package app.invitations

import errors.ErrorMessages

/**
 * Resources holder class.
 *
 **/
class ResourcesHolder(val resources: ErrorMessages)
