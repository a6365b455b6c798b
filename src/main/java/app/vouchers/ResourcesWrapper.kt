package app.vouchers

import errors.ErrorMessages

class ResourcesWrapper(
  val resources: ErrorMessages
)
