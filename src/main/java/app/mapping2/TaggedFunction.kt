/*
 * Runs mapper on the input and casts its result to the type chosen by kind. Kinds 2, 4 and any
 * unlisted number all cast to String?, and a mismatched result throws ClassCastException.
 */
package app.mapping2

import app.account.AndroidAccount
import app.function.Callback2
import co.braterix.account.AccountType
import okhttp3.Request
import java.util.function.Function

class TaggedFunction(
    val kind: Int,
    val mapper: Callback2
) : Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {

        return when (kind) {
            0 -> mapper.invoke(t) as AndroidAccount?
            1 -> mapper.invoke(t) as AccountType?
            2 -> mapper.invoke(t) as String?
            3 -> mapper.invoke(t) as Request?
            else -> mapper.invoke(t) as String?
        }

    }
}
