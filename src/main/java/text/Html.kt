package text

import android.text.Spanned
import androidx.core.text.HtmlCompat

/**
 * Parses this string as HTML into styled text.
 */
fun String.fromHtml(): Spanned = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
