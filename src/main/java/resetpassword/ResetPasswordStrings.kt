package resetpassword

import android.content.Context

/**
 * The context that the reset password screen reads its texts from.
 */
class ResetPasswordStrings(val context: Context)
