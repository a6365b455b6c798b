package networkerror

import errors.ErrorMessages

/**
 * Wraps the error messages used by the report dialog.
 */
class ErrorFactory(val resources: ErrorMessages)
