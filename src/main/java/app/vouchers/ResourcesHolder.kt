package app.vouchers

class ResourcesHolder(
  val resources: ContextHolder
)
