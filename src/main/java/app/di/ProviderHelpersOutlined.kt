package app.di

import org.conscrypt.OpenSSLProvider

/*
 * Outlined helpers that stood in ProviderHelpers. Nothing in the tree calls them, and the types
 * they take (wb.t_2, o6.a_2, xg.b) are defined nowhere in the tree (OpenSSLProvider is not on the
 * compile class path), so this file stays out of the build until a caller and those types come in.
 */
object ProviderHelpersOutlined {

    @JvmStatic
    fun appendAndBuild(source: wb.t_2, index: Int, builder: StringBuilder): String =
        builder.append(source.k(index)).toString()

    @JvmStatic
    fun requireNull(value: o6.a_2?) {
        // Any non-null value throws ClassCastException; null returns normally.
        if (value != null) {
            throw ClassCastException()
        }
    }

    @JvmStatic
    fun getBooleanChecked(source: xg.b, index: Int, message: String): Boolean =
        source.g(index)

    @JvmStatic
    fun putEntriesAndStartBuilder(
        provider: OpenSSLProvider,
        key1: String,
        value1: String,
        key2: String,
        value2: String
    ): StringBuilder {

        // If key1 equals key2, the second value replaces the first.
        provider.put(key1, value1)
        provider.put(key2, value2)

        return StringBuilder()
    }

    @JvmStatic
    fun appendAndPut(sb: StringBuilder, first: String, second: String, provider: OpenSSLProvider, key: String) {
        // Whatever sb already holds stays in front of first in the stored value.
        sb.append(first)
        sb.append(second)
        provider.put(key, sb.toString())
    }

}
