package app.vouchers

import app.action.NavigationEvent

data class CopyToClipboard(val text: String): NavigationEvent
