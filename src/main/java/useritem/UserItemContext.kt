package useritem

import android.content.Context

/**
 * The context user rows read their texts from.
 */
class UserItemContext(val context: Context)
