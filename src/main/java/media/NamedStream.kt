package media

import java.io.InputStream

/**
 * An opened stream together with the file name it was opened from.
 */
data class NamedStream(
    val stream: InputStream,
    val name: String,
)
