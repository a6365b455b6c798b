/*
 * Bundles many unrelated callback interfaces into one class, and the int passed at construction
 * picks what each method does, so one instance only behaves sensibly through the interface its
 * type was chosen for. Consent failures hand on the form error's message. fromBundle rebuilds
 * stored objects from Bundle keys, with a default for each absent key. getScore ranks codecs by
 * name prefix. c(enabled) switches on features or starts work. d() looks up extractor constructors
 * by reflection. Apart from type, no state is kept between calls.
 */
package app.consent

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.arch.core.util.Function
import com.applovin.impl.qb_2
import com.applovin.impl.ql
import com.applovin.impl.sdk.g0_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.ur
import com.facebook.HttpMethod
import com.facebook.LoggingBehavior
import com.facebook.appevents.h_2
import com.facebook.appevents.i_2
import com.facebook.internal.`FeatureManager$Feature` as Feature
import com.facebook.internal.q_2
import com.facebook.internal.x_2
import com.facebook.internal.y_2
import com.facebook.j0_2
import com.facebook.t_2
import com.facebook.z_2
import com.google.android.material.navigation.NavigationBarView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.google.common.collect.ImmutableList
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import k9.v_2
import org.json.JSONException
import qa.f_2
import qa.h0_2
import qa.k_2
import s9.u0_2
import sc.e_2
import t8.a1_2
import t8.g1_2
import t8.g_2
import t8.h1_2
import t8.i1_2
import t8.i2_2
import t8.n2_2
import t8.o2_2
import t8.p0_2
import t8.p2_2
import t8.q0_2
import t8.r2_2
import t8.s2_2
import t8.u2_2
import t8.w1_2
import x8.l_2
import x8.o_2
import y8.j_2
import y8.m_2

/**
 * Shared callback implementation; [type] selects which behaviour each callback method performs.
 */
class MultiCallback(@JvmField val type: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener,
    UserMessagingPlatform.OnConsentFormLoadFailureListener,
    NavigationBarView.OnItemReselectedListener,
    qb_2.b<Any?>,
    Function<Any?, Any?>,
    q_2,
    g_2<t8.h_2>,
    k_2<Any?>,
    qa.c<Any?>,
    o_2<Any?>,
    j_2,
    p9.a_2,
    v_2<Any?>,
    qa.j_2<Any?> {

    /**
     * source and position are dropped; only type is kept, so this builds the same object as
     * MultiCallback(type).
     */
    constructor(source: u8.b, position: Int, type: Int) : this(type)

    /**
     * Only the message is handed on; nothing else about the failure is kept and no retry starts
     * here.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        kj.d.a.a(formError.message)
    }

    override fun onConsentFormLoadFailure(formError: FormError) {
        kj.d.a.a(formError.message)
    }

    /**
     * Reselecting a navigation item has no effect.
     */
    override fun onNavigationItemReselected(it: MenuItem) {
    }

    /**
     * adView must be a com.applovin.impl.adview.b, or the cast throws ClassCastException before
     * ur.b runs.
     */
    override fun a(adView: Any?) {
        ur.b(adView as com.applovin.impl.adview.b)
    }

    /**
     * Types 16, 17 and 18 call b(), a() and c() on an l_2 target. Any other type treats the target
     * as u0_2 and releases its b field, so passing an l_2 with type 0 throws ClassCastException.
     */
    override fun accept(target: Any?) {
        when (type) {
            16 -> (target as l_2).b()
            17 -> (target as l_2).a()
            18 -> (target as l_2).c()
            else -> (target as u0_2).b.release()
        }
    }

    /**
     * Types 5 to 14 each go to a different static method of com.applovin.impl.sdk.ad.b, and every
     * other type goes to AppLovinNativeAdImpl.x. In all cases the input must be a ql.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            5 -> com.applovin.impl.sdk.ad.b.U(input as ql)
            6 -> com.applovin.impl.sdk.ad.b.E(input as ql)
            7 -> com.applovin.impl.sdk.ad.b.I(input as ql)
            8 -> com.applovin.impl.sdk.ad.b.Q(input as ql)
            9 -> com.applovin.impl.sdk.ad.b.y(input as ql)
            10 -> com.applovin.impl.sdk.ad.b.K(input as ql)
            11 -> com.applovin.impl.sdk.ad.b.x(input as ql)
            12 -> com.applovin.impl.sdk.ad.b.O(input as ql)
            13 -> com.applovin.impl.sdk.ad.b.H(input as ql)
            14 -> com.applovin.impl.sdk.ad.b.F(input as ql)
            else -> AppLovinNativeAdImpl.x(input as ql)
        }
    }

    // Only the listener type is checked; no callback is needed here.
    override fun b(listener: Any?, flags: f_2) {
        // flags is not read.
        listener as u8.c
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromBundle(bundle: Bundle): t8.h_2 {
        // type picks which object is rebuilt. Any type not listed below falls into the last branch
        // and builds a t9.c.
        return when (type) {
            0 -> {
                // Type 0 fills an h1_2 builder field by field and then passes it to the i1_2
                // constructor.
                val builder = h1_2()
                builder.a = bundle.getCharSequence(i1_2.L)
                builder.b = bundle.getCharSequence(i1_2.M)
                builder.c = bundle.getCharSequence(i1_2.N)
                builder.d = bundle.getCharSequence(i1_2.O)
                builder.e = bundle.getCharSequence(i1_2.P)
                builder.f = bundle.getCharSequence(i1_2.Q)
                builder.g = bundle.getCharSequence(i1_2.R)
                // The byte array is cloned before it is stored, so later writes to the bundle's
                // array do not reach the builder.
                val byteArray = bundle.getByteArray(i1_2.U)
                val intKey = i1_2.n0
                // A missing key gives null rather than 0, so "not set" and "set to 0" stay
                // distinct.
                val intValue = if (bundle.containsKey(intKey)) bundle.getInt(intKey) else null
                builder.j = byteArray?.clone()
                builder.k = intValue
                builder.l = bundle.getParcelable<Uri>(i1_2.V)
                builder.x = bundle.getCharSequence(i1_2.g0)
                builder.y = bundle.getCharSequence(i1_2.h0)
                builder.z = bundle.getCharSequence(i1_2.i0)
                builder.C = bundle.getCharSequence(i1_2.l0)
                builder.D = bundle.getCharSequence(i1_2.m0)
                builder.E = bundle.getCharSequence(i1_2.o0)
                builder.G = bundle.getBundle(i1_2.r0)
                // Nested i2_2 values are decoded only when the key exists and holds a non-null
                // bundle; otherwise h and i stay untouched.
                if (bundle.containsKey(i1_2.S)) {
                    val nestedBundle = bundle.getBundle(i1_2.S)
                    if (nestedBundle != null) {
                        builder.h = i2_2.c.fromBundle(nestedBundle) as i2_2
                    }
                }
                if (bundle.containsKey(i1_2.T)) {
                    val nestedBundle = bundle.getBundle(i1_2.T)
                    if (nestedBundle != null) {
                        builder.i = i2_2.c.fromBundle(nestedBundle) as i2_2
                    }
                }
                // Each int or boolean is copied only when its key is present, so absent keys keep
                // the builder's own value instead of 0 or false.
                if (bundle.containsKey(i1_2.W)) {
                    builder.m = bundle.getInt(i1_2.W)
                }
                if (bundle.containsKey(i1_2.X)) {
                    builder.n = bundle.getInt(i1_2.X)
                }
                if (bundle.containsKey(i1_2.Y)) {
                    builder.o = bundle.getInt(i1_2.Y)
                }
                if (bundle.containsKey(i1_2.q0)) {
                    builder.p = bundle.getBoolean(i1_2.q0)
                }
                if (bundle.containsKey(i1_2.Z)) {
                    builder.q = bundle.getBoolean(i1_2.Z)
                }
                if (bundle.containsKey(i1_2.a0)) {
                    builder.r = bundle.getInt(i1_2.a0)
                }
                if (bundle.containsKey(i1_2.b0)) {
                    builder.s = bundle.getInt(i1_2.b0)
                }
                if (bundle.containsKey(i1_2.c0)) {
                    builder.t = bundle.getInt(i1_2.c0)
                }
                if (bundle.containsKey(i1_2.d0)) {
                    builder.u = bundle.getInt(i1_2.d0)
                }
                if (bundle.containsKey(i1_2.e0)) {
                    builder.v = bundle.getInt(i1_2.e0)
                }
                if (bundle.containsKey(i1_2.f0)) {
                    builder.w = bundle.getInt(i1_2.f0)
                }
                if (bundle.containsKey(i1_2.j0)) {
                    builder.A = bundle.getInt(i1_2.j0)
                }
                if (bundle.containsKey(i1_2.k0)) {
                    builder.B = bundle.getInt(i1_2.k0)
                }
                if (bundle.containsKey(i1_2.p0)) {
                    builder.F = bundle.getInt(i1_2.p0)
                }
                i1_2(builder)
            }
            1 -> {
                // Type 1 compares the tag stored under i2_2.b with 1 and passes the result to
                // qi.c0_2.m before reading the rating.
                qi.c0_2.m(bundle.getInt(i2_2.b, -1) == 1)
                val rating = bundle.getFloat(w1_2.f, -1.0f)
                // -1.0f marks a missing rating. With no w1_2.f key, the no-argument w1_2() is
                // built. A stored 3.5f gives w1_2(3.5f).
                if (rating == -1.0f) w1_2() else w1_2(rating)
            }
            6 -> {
                // Type 6 chooses the concrete class from the tag: 0 gives q0_2, 1 gives w1_2, 2
                // gives n2_2 and 3 gives p2_2. Any other tag, including -1 for a missing key,
                // throws IllegalArgumentException with the tag in the message.
                val int = bundle.getInt(i2_2.b, -1)
                when (int) {
                    0 -> q0_2.i.fromBundle(bundle) as i2_2
                    1 -> w1_2.g.fromBundle(bundle) as i2_2
                    2 -> n2_2.i.fromBundle(bundle) as i2_2
                    3 -> p2_2.i.fromBundle(bundle) as i2_2
                    else -> throw IllegalArgumentException(a0.c.d("Unknown RatingType: ", int))
                }
            }
            7 -> {
                qi.c0_2.m(bundle.getInt(i2_2.b, -1) == 2)
                // When n2_2.g is absent the first argument falls back to 5. A bundle holding only
                // a rating of 4f yields n2_2(5, 4f).
                val int = bundle.getInt(n2_2.g, 5)
                val rating = bundle.getFloat(n2_2.h, -1.0f)
                if (rating == -1.0f) n2_2(int) else n2_2(int, rating)
            }
            8 -> {
                qi.c0_2.m(bundle.getInt(i2_2.b, -1) == 3)
                // The second boolean is read only when the first is true. Otherwise the
                // no-argument p2_2() is built and any value under p2_2.h is ignored.
                val x = bundle.getBoolean(p2_2.g, false)
                if (x) p2_2(bundle.getBoolean(p2_2.h, false)) else p2_2()
            }
            10 -> {
                // Type 10 reads each field with a default. A missing nested bundle falls back to
                // t9.c.i. j then receives two nulls ahead of the values read.
                val int = bundle.getInt(r2_2.j, 0)
                val long = bundle.getLong(r2_2.k, -9223372036854775807L)
                val long2 = bundle.getLong(r2_2.l, 0L)
                val x = bundle.getBoolean(r2_2.m, false)
                val nestedBundle = bundle.getBundle(r2_2.n)
                val nestedState = if (nestedBundle != null) t9.c.o.fromBundle(nestedBundle) as t9.c else t9.c.i

                val result = r2_2()
                result.j(null, null, int, long, long2, nestedState, x)
                result
            }
            11 -> {
                val bundle2 = bundle.getBundle(s2_2.w)
                // Type 11 falls back to g1_2.i for missing metadata and to null for a missing
                // a1_2.
                val metadata = if (bundle2 != null) g1_2.p.fromBundle(bundle2) as g1_2 else g1_2.i
                val long3 = bundle.getLong(s2_2.x, -9223372036854775807L)
                val long4 = bundle.getLong(s2_2.y, -9223372036854775807L)
                val long5 = bundle.getLong(s2_2.z, -9223372036854775807L)
                val x2 = bundle.getBoolean(s2_2.A, false)
                val x3 = bundle.getBoolean(s2_2.B, false)
                val bundle3 = bundle.getBundle(s2_2.C)
                val fromBundle = if (bundle3 != null) a1_2.n.fromBundle(bundle3) as a1_2 else null
                val x4 = bundle.getBoolean(s2_2.D, false)
                val long6 = bundle.getLong(s2_2.E, 0L)
                val long7 = bundle.getLong(s2_2.F, -9223372036854775807L)
                val int2 = bundle.getInt(s2_2.G, 0)
                val int3 = bundle.getInt(s2_2.H, 0)
                val long8 = bundle.getLong(s2_2.I, 0L)

                val result = s2_2()
                result.b(s2_2.u, metadata, null, long3, long4, long5, x2, x3, fromBundle, long6, long7, int2, int3, long8)
                // x4 is not among b's arguments, so it is stored in n after b returns.
                result.n = x4
                result
            }
            13 -> {
                val creator = s9.g1_2.j
                // The group bundle is required: if it is missing, !! throws NullPointerException
                // before anything else is read.
                val groupBundle = bundle.getBundle(u2_2.h)!!
                val group = creator.fromBundle(groupBundle) as s9.g1_2
                // com.google.common.base.b.l receives the stored array together with a zero-filled
                // array of length group.b. Both arrays are built at the group's size.
                val intArray = com.google.common.base.b.l(bundle.getIntArray(u2_2.i), IntArray(group.b)) as IntArray
                val array = com.google.common.base.b.l(bundle.getBooleanArray(u2_2.j), BooleanArray(group.b)) as BooleanArray
                val x5 = bundle.getBoolean(u2_2.k, false)
                u2_2(group, x5, intArray, array)
            }
            27 -> {
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(s9.g1_2.h)
                val immutableList: List<p0_2> =
                    if (parcelableArrayList == null) ImmutableList.r() else o2_2.A(p0_2.r0, parcelableArrayList)
                val string = bundle.getString(s9.g1_2.i, "")
                s9.g1_2(string, immutableList.toTypedArray())
            }
            28 -> {
                val parcelableArrayList2 = bundle.getParcelableArrayList<Bundle>(s9.h1_2.g)
                // Type 28 builds the no-argument s9.h1_2() when its list is absent. Otherwise
                // every bundle is decoded into an s9.g1_2.
                if (parcelableArrayList2 == null) {
                    s9.h1_2()
                } else {
                    s9.h1_2((o2_2.A(s9.g1_2.j, parcelableArrayList2) as List<s9.g1_2>).toTypedArray())
                }
            }
            else -> {
                val parcelableArrayList3 = bundle.getParcelableArrayList<Bundle>(t9.c.k)
                val groups = if (parcelableArrayList3 == null) {
                    arrayOf<t9.b>()
                } else {
                    // Each stored bundle is decoded in order with t9.b.s, so a list of 2 bundles
                    // yields a 2-element array. A missing list yields an empty array.
                    Array(parcelableArrayList3.size) { i ->
                        val item = parcelableArrayList3[i]
                        t9.b.s.fromBundle(item) as t9.b
                    }
                }

                val long9 = bundle.getLong(t9.c.l, 0L)
                val long10 = bundle.getLong(t9.c.m, -9223372036854775807L)
                val int4 = bundle.getInt(t9.c.n, 0)
                t9.c(
                    null,
                    groups,
                    long9,
                    long10,
                    int4
                )
            }
        }
    }

    override fun getScore(codecInfo: Any?): Int {
        // Type 23 gives 1 to names starting "OMX.google" or "c2.android" and 0 to all others,
        // except "OMX.MTK.AUDIO.DECODER.RAW", which gets -1 while h0_2.a is below 26. For example,
        // "c2.android.aac.decoder" scores 1, and the MTK name scores -1 when h0_2.a is 25 but 0
        // when it is 26.
        return when (type) {
            23 -> {
                val name = (codecInfo as k9.m_2).a
                if (!name.startsWith("OMX.google") && !name.startsWith("c2.android")) {
                    if (h0_2.a < 26 && name == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
                } else {
                    1
                }
            }
            else -> {
                // Other types rank only the "OMX.google" prefix as 1, so a "c2.android" name
                // scores 0 here.
                if ((codecInfo as k9.m_2).a.startsWith("OMX.google")) 1 else 0
            }
        }
    }

    // Only the listener type is checked; no callback is needed here.
    override fun invoke(listener: Any?) {
        when (type) {
            0 -> listener as u8.c
            1 -> listener as u8.c
            2 -> listener as u8.c
            else -> listener as u8.c
        }
    }

    override fun c(enabled: Boolean) {
        // Every branch does nothing when enabled is false. A true value is never undone by a later
        // false.
        when (type) {
            16 -> {
                // Type 16 also needs j0_2.b() to return true. It registers g7.a_2 instances
                // numbered 1, 2 and 3 against CrashReport, ErrorReport and AnrReport.
                if (enabled && j0_2.b()) {
                    val crashReport = Feature.CrashReport
                    com.facebook.internal.v_2.a(g7.a_2(1), crashReport)
                    val errorReport = Feature.ErrorReport
                    com.facebook.internal.v_2.a(g7.a_2(2), errorReport)
                    val anrReport = Feature.AnrReport
                    com.facebook.internal.v_2.a(g7.a_2(3), anrReport)
                }
                return
            }
            17 -> {
                // When q7.a_2.b returns true for the class, the work is skipped. A Throwable
                // raised during the work goes to q7.a_2.a with the same class. Types 22 to 28
                // repeat this pattern.
                if (enabled && !q7.a_2.b(i_2::class.java)) {
                    try {
                        val callback = h_2()
                        // The callback is added to y_2.e before y_2.c() runs, so it is already in
                        // the collection during that call.
                        y_2.e.add(callback)
                        y_2.c()
                    } catch (e: Throwable) {
                        q7.a_2.a(i_2::class.java, e)
                    }
                }
                return
            }
            18 -> {
                if (enabled) {
                    // Types 18, 19 and 20 each only set one t_2 flag to true.
                    t_2.l = true
                }
                return
            }
            19 -> {
                if (enabled) {
                    t_2.m = true
                }
                return
            }
            20 -> {
                if (enabled) {
                    t_2.n = true
                }
                return
            }
            22 -> {
                if (enabled) {
                    if (!q7.a_2.b(z6.a_2::class.java)) {
                        try {
                            try {
                                // If scheduling fails with an Exception, the inner catch takes it.
                                // Only other Throwables reach the outer handler.
                                t_2.c().execute(g0_2(5))
                            } catch (e: Exception) {
                                // A task that cannot be scheduled is skipped.
                            }
                        } catch (e: Throwable) {
                            q7.a_2.a(z6.a_2::class.java, e)
                        }
                    }
                }
                return
            }
            23 -> {
                if (enabled) {
                    if (!q7.a_2.b(j7.b::class.java)) {
                        try {
                            // The flag is set before the call, so it stays true even if j7.b.a.b()
                            // then throws. Types 25 and 27 follow the same order.
                            j7.b.b = true
                            j7.b.a.b()
                        } catch (e: Throwable) {
                            q7.a_2.a(j7.b::class.java, e)
                        }
                    }
                }
                return
            }
            24 -> {
                if (enabled) {
                    if (!q7.a_2.b(h7.g_2::class.java)) {
                        try {
                            val task = g0_2(11)
                            try {
                                t_2.c().execute(task)
                            } catch (e: Exception) {
                                // A task that cannot be scheduled is skipped.
                            }
                        } catch (e: Throwable) {
                            q7.a_2.a(h7.g_2::class.java, e)
                        }
                    }
                }
                return
            }
            25 -> {
                if (enabled) {
                    if (!q7.a_2.b(d7.b::class.java)) {
                        try {
                            d7.b.b = true
                            d7.b.a.a()
                        } catch (e: Throwable) {
                            q7.a_2.a(d7.b::class.java, e)
                        }
                    }
                }
                return
            }
            26 -> {
                if (enabled) {
                    if (!q7.a_2.b(e7.j_2::class.java)) {
                        try {
                            // The atomic flag is set before e7.j_2.a() runs.
                            e7.j_2.b_3.set(true)
                            e7.j_2.a()
                        } catch (e: Throwable) {
                            q7.a_2.a(e7.j_2::class.java, e)
                        }
                    }
                }
                return
            }
            27 -> {
                if (enabled) {
                    if (!q7.a_2.b(com.facebook.appevents.integrity.a_2::class.java)) {
                        try {
                            com.facebook.appevents.integrity.a_2.b = true
                            com.facebook.appevents.integrity.a_2.a.a()
                        } catch (e: Throwable) {
                            q7.a_2.a(com.facebook.appevents.integrity.a_2::class.java, e)
                        }
                    }
                }
                return
            }
            28 -> {
                if (enabled && !q7.a_2.b(f7.b::class.java)) {
                    try {
                        val instance = f7.b.b_3
                        if (!q7.a_2.b(instance)) {
                            try {
                                // Type 28 looks up y_2.f(t_2.b(), false) and copies its o into
                                // f7.b.d_3 only when the result is non-null. A null result leaves
                                // any earlier d_3 in place.
                                val settings: x_2? = y_2.f(t_2.b(), false)
                                if (settings != null) {
                                    f7.b.d_3 = settings.o
                                }
                            } catch (e: Throwable) {
                                q7.a_2.a(instance, e)
                            }
                        }
                        // c_3 becomes true whenever d_3 is non-null, including when d_3 came from
                        // an earlier call.
                        if (f7.b.d_3 != null) {
                            f7.b.c_3 = true
                        }
                    } catch (e: Throwable) {
                        q7.a_2.a(f7.b::class.java, e)
                    }
                }
                return
            }
            else -> {
                if (enabled) {
                    try {
                        // Any type outside 16 to 28 builds a GET request to t_2.b() +
                        // "/cloudbridge_settings" with callback a7.c(0), logs it under the "a7.d"
                        // tag and calls request.d(). A JSONException is logged under the same tag
                        // instead of being thrown.
                        val callback = a7.c(0)
                        val request = z_2(
                            null,
                            t_2.b() + "/cloudbridge_settings",
                            null,
                            HttpMethod.GET,
                            callback
                        )
                        e_2.t(LoggingBehavior.APP_EVENTS, "a7.d", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                        request.d()
                    } catch (e: JSONException) {
                        e_2.t(
                            LoggingBehavior.APP_EVENTS,
                            "a7.d",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            kotlin.a_2.e(e)
                        )
                    }
                }
                return
            }
        }
    }

    @Throws(
        ClassNotFoundException::class,
        IllegalAccessException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Type 20 returns the int-taking FlacExtractor constructor only when FlacLibrary.isAvailable()
     * returns true; the comparison with true treats any other result as unavailable and returns
     * null. Other types return MidiExtractor's no-argument constructor. A missing class surfaces
     * as the declared ClassNotFoundException.
     */
    override fun d(): Constructor<out m_2>? {
        return when (type) {
            20 -> {
                if (true == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
                    Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor").asSubclass(m_2::class.java)
                        .getConstructor(Integer.TYPE)
                } else {
                    null
                }
            }
            else -> {
                Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor").asSubclass(m_2::class.java)
                    .getConstructor()
            }
        }
    }

    /**
     * There is nothing to free.
     */
    override fun release() {
    }
}
