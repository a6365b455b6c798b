/*
 * Immutable screen state: styled description text, two author names with optional avatar URLs, and
 * progress visibility.
 */
package app.profile

import android.text.SpannableStringBuilder

data class AboutState(
    val description: SpannableStringBuilder,
    val firstAuthorAvatarUrl: String?,
    val firstAuthorName: String,
    val progressVisible: Boolean,
    val secondAuthorAvatarUrl: String?,
    val secondAuthorName: String
)
