// Stand-in for the app's own server, for tests and the start command: JSON reading and writing.
// Plain Moshi on maps, lists, strings, numbers and booleans only (no codegen, no reflection).
package stubs.server

import com.squareup.moshi.Moshi

object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java).serializeNulls()

    /** Objects become Map<String, Any?>, arrays List<Any?>, numbers Double; blank text gives null. */
    fun parse(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)

    fun write(value: Any?): String = adapter.toJson(value)
}

internal fun Map<*, *>.str(key: String): String? = this[key] as? String
internal fun Map<*, *>.int(key: String): Int? = (this[key] as? Number)?.toInt()
