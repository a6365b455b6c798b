package app.di

import org.conscrypt.OpenSSLProvider

object ProviderHelpers {

    /**
     * Wraps a new SwitchingProvider with xe.a_2.a; singleCheckProvider does the same with xe.b.a.
     */
    @JvmStatic
    fun doubleCheckProvider(
        component: AppComponent,
        module: ParentComponent,
        providerId: Int,
        group: Int
    ): bf.a_2<*> = xe.a_2.a(
        SwitchingProvider(
            component,
            module,
            providerId,
            group
        )
    )

    /**
     * A null text is appended as the four characters "null". Capacity is only the initial buffer
     * size.
     */
    @JvmStatic
    fun buildString(capacity: Int, text: String?, message: String?): String =
        StringBuilder(capacity).append(text).toString()

    @JvmStatic
    fun appendAndBuild(source: wb.t_2, index: Int, builder: StringBuilder): String =
        builder.append(source.k(index)).toString()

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
    fun throwClassCast(value: Any?) {
        throw ClassCastException()
    }

    @JvmStatic
    fun appendAndPut(sb: StringBuilder, first: String, second: String, provider: OpenSSLProvider, key: String) {
        // Whatever sb already holds stays in front of first in the stored value.
        sb.append(first)
        sb.append(second)
        provider.put(key, sb.toString())
    }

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
    fun singleCheckProvider(
        component: AppComponent,
        module: ParentComponent,
        providerId: Int,
        group: Int
    ): bf.a_2<*> = xe.b.a(
        SwitchingProvider(
            component,
            module,
            providerId,
            group
        )
    )
}
