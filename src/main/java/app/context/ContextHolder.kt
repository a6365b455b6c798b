package app.context

import android.content.Context

class ContextHolder (
    context: Context
) {
    /**
     * Exposed as a plain Java field, so Java callers read and write it without accessors.
     */
    @JvmField
    var context: Context = context

    // The second argument has no effect on the stored context.
    constructor(context: Context, type: Int) : this(context)
}
