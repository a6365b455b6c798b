/*
 * Handles uncaught exceptions by walking the throwable and its causes, looking for any stack frame
 * that CrashFilter matches, and only then logs the original throwable and records it as a crash
 * report. Control then passes to the previous handler, if one was given.
 */
package app.crash

import app.crashreport.CrashFilter
import app.crashreport.CrashLogger
import app.crashreport.CrashReport
import com.facebook.internal.instrument.InstrumentData

class CrashHandler(private val defaultHandler : Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object {
        private var instance : CrashHandler? = null
    }

    override fun uncaughtException(t: Thread, e: Throwable) {
        var failureMatched = false
        var lastThrowable : Throwable? = null
        var currentThrowable : Throwable? = e
        // Walk the cause chain; stop when a cause refers back to itself.
        while (currentThrowable != null && currentThrowable !== lastThrowable) {

            val stackTrace = currentThrowable.stackTrace

            for (element in stackTrace) {
                if (CrashFilter.matches(element)) {
                    failureMatched = true
                    break
                }
            }

            // One matching frame anywhere in the chain is enough, and the outer throwable e, not
            // the matching cause, is what gets logged.
            if (failureMatched)
                break

            lastThrowable = currentThrowable
            currentThrowable = currentThrowable.cause
        }

        if (failureMatched) {
            CrashLogger.log(e)
            CrashReport(e, InstrumentData.Type.CrashReport).record()
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e)
        }
    }

}
