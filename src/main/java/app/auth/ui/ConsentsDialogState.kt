/*
 * Holds the consents dialog's accept-button flag, styled consents text and regulations-accepted
 * flag.
 */
package app.auth.ui

import android.text.SpannableStringBuilder

data class ConsentsDialogState(
    val acceptButtonEnabled: Boolean,
    val consentsText: SpannableStringBuilder,
    val regulationsAccepted: Boolean
)
