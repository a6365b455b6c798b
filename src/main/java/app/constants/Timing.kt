/*
 * Exposes AdController's destroy delay in milliseconds, read again on every access.
 */
package app.constants

import androidx.annotation.VisibleForTesting

object Timing {
    @VisibleForTesting
    val DESTROY_DELAY_MS: Long
        get() = AdController.DESTROY_DELAY_MS

}
