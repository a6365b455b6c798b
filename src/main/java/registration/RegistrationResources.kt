package registration

import android.content.Context

/**
 * The context that the registration screen reads its texts from.
 */
class RegistrationResources(val context: Context)
