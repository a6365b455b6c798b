/*
 * Serves three uses through the same five slots, chosen by constructor: a whole-string pattern
 * test that picks one of two strings in a or b, a resolver setup whose fifth slot is built from
 * this instance, and a race where the first socket given to setSocket is kept and the other
 * waiting threads are stopped. Both race methods lock this instance and count down the latch in
 * first on every call.
 */
package app.di

import java.io.IOException
import java.net.Socket
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

/**
 * Holds five untyped slots shared by several roles: a pattern with its replacement strings,
 * a lazy Java resolver context, and the state of a socket race.
 */
class PatternMapper : wb.q_2 {

    constructor(source: jc.r_2) {
        this.fifth = source
    }

    constructor(pattern: Pattern, matchedFirst: String, unmatchedFirst: String, matchedSecond: String, unmatchedSecond: String) {
        this.first = pattern
        this.second = matchedFirst
        this.third = unmatchedFirst
        this.fourth = matchedSecond
        this.fifth = unmatchedSecond
    }

    /**
     * matches() needs the whole string to fit: with the pattern \d+, "42" returns fourth but "a42"
     * returns fifth.
     */
    override fun a(s: String): String {
        return if ((this.first as Pattern).matcher(s).matches()) {
            (this.fourth as String)
        } else {
            (this.fifth as String)
        }
    }

    /**
     * Same test as a, but it chooses second on a match and third otherwise.
     */
    override fun b(s: String): String {
        return if ((this.first as Pattern).matcher(s).matches()) {
            (this.second as String)
        } else {
            (this.third as String)
        }
    }

    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null
    @JvmField
    var fifth: Any? = null

    constructor(components: ng.a_2, typeParameterResolver: ng.d, delegateForDefaultTypeQualifiers: cf.e_2<*>) {
        this.first = components
        this.second = typeParameterResolver
        this.third = delegateForDefaultTypeQualifiers
        this.fourth = delegateForDefaultTypeQualifiers
        // Assigned last, after the other four slots hold their values, because it is handed this
        // instance.
        this.fifth = kotlin.reflect.jvm.internal.impl.load.java.lazy.types.a_2(this, typeParameterResolver)
    }

    /**
     * Works only on objects made by the resolver constructor; after either other constructor, the
     * cast of first throws.
     */
    fun componentsValue(): cg.y_2 {
        return (this.first as ng.a_2).o
    }

    fun componentsHandle(): qh.p {
        return (this.first as ng.a_2).a
    }

    fun checkDelegate() {
        a0.c.z(this.fourth)
    }

    fun checkTypeResolver() {
        a0.c.z(this.fifth)
    }

    @Synchronized
    fun setException(exc: Exception) {
        // No constructor stores a latch or list, so first and second must be assigned before
        // either race method runs.
        val obj = this.first as CountDownLatch?
        if (obj == null || this.second as List<*>? == null) {
            throw IllegalStateException("Cannot set exception before awaiting!")
        }
        // Keeps only the first exception; later calls still count the latch down.
        if (this.fourth as Exception? == null) {
            this.fourth = exc
        }
        obj.countDown()
    }

    @Synchronized
    fun setSocket(source: jc.q_2?, socket: Socket) {
        first as CountDownLatch? ?: throw IllegalStateException("Cannot set socket before awaiting!")

        second as List<*>? ?: throw IllegalStateException("Cannot set socket before awaiting!")

        // The first socket wins and is stored in third. Example: threads A, B and C; A arrives
        // first, so B and C each get an InterruptedException and an interrupt, and a socket that B
        // passes later is closed.
        if (third as Socket? == null) {
            third = socket
            for (thread in (second as List<jc.q_2>)) {
                if (thread === source) {
                    continue
                }
                val e = InterruptedException()
                synchronized(thread.b) {
                    // Checking the count first leaves a thread whose latch has already reached
                    // zero without a new exception.
                    if ((thread.i.d_3 as CountDownLatch).count != 0L) {
                        thread.b.setException(e)
                        (thread.i.d_3 as CountDownLatch).countDown()
                    }
                }
                thread.interrupt()
            }
        } else {
            try {
                socket.close()
            } catch (e: IOException) {
            }
        }
        (first as CountDownLatch).countDown()
    }
}
