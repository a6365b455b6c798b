package app.vouchers

import app.action.NavigationEvent

data class ShowTermsDialog(
  val contestId: String,
  val termsUrl: String
): NavigationEvent
