/*
 * Packs many unrelated roles into one class whose behavior is picked by the integer kind and whose
 * state is the single untyped value field. Each constructor chooses what value holds and which
 * kind it gets. Each method casts value to the type it needs, so calling a method meant for a
 * different kind fails with a ClassCastException rather than a compile error. Only onAdLoaded,
 * onUserEarnedReward and toString branch on kind; the rest assume the caller built the right
 * holder. Both fields are public and mutable, so replacing value after construction changes what
 * every later call sees.
 */
package app.holder

import ad.display.AdConfig
import ad.display.BannerAdView
import adsource.AdLoadListener
import adsource.AdRequest
import android.net.Uri
import android.os.Handler
import android.support.v4.media.n_2
import android.support.v4.media.AdSdkTask
import android.util.SparseArray
import app.di.ProviderHelpers
import app.scar.ScarFullscreenLoader
import app.scar.ScarRewardedListener
import app.tasks.IoUtils
import app.vector.Quaternion
import barcode.BarcodeWriter
import coding.ReedSolomonDecoder
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.zxing.BarcodeFormat
import com.ibm.icu.impl.ICUResourceBundle.OpenType
import com.ibm.icu.impl.StandardPlural
import com.ibm.icu.impl.b1_2
import com.ibm.icu.impl.h2_2
import com.ibm.icu.impl.h3_2
import com.ibm.icu.impl.number.DecimalFormatProperties
import com.ibm.icu.impl.number.a0_2
import com.ibm.icu.impl.number.k0_2
import com.ibm.icu.impl.p3_2
import com.ibm.icu.text.CurrencyPluralInfo
import com.ibm.icu.text.PluralFormat
import com.ibm.icu.util.ULocale
import com.smartadserver.android.library.model.SASAdElement
import ean.Ean13Writer
import events.RegisteredListener
import fullscreen.FullscreenLoader
import fullscreen.RewardedListener
import indexing.MainEvent
import loading.ImageDownloadCallback
import loading.ListenerHolder
import loading.LoadInputStream
import manifest.Manifest
import manifest.ManifestParser
import matrix.MatrixSink
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import org.xmlpull.v1.XmlPullParserFactory
import registry.AdSourceRegistry
import sas.mediation.BannerEventNotifier
import source.ChunkLoadCallback
import source.TrackingSender
import source.TrackingSenderArray
import source.LoadableSource
import streaming.StreamPeriod
import unicode.CodePointFilter
import unicode.VersionValues
import versioning.LoginFormBindingBase
import java.io.IOException
import java.util.TreeMap
import java.util.concurrent.CopyOnWriteArrayList

// The kind selects which of the implemented roles this holder plays and how value is interpreted.
class TaggedHolder(@JvmField var value: Any?, @JvmField var kind: Int) : MainEvent, ChunkLoadCallback, ImageDownloadCallback, BarcodeWriter, com.ibm.icu.impl.number.c, CodePointFilter, AdConfig, AdLoadListener, OnUserEarnedRewardListener {
    /**
     * Kind 11 holds one k0_2 per plural category, indexed by StandardPlural ordinal. The same
     * newProperties copy is passed to every parse and every k0_2 constructor, and the caller's
     * properties object is only read through the copy.
     */
    constructor(notes: CurrencyPluralInfo, properties: DecimalFormatProperties) : this(arrayOfNulls<k0_2>(StandardPlural.COUNT), 11) {
        val newProperties = DecimalFormatProperties()
        newProperties.e(properties)
        for (plural in StandardPlural.VALUES) {
            val keyword = plural.keyword
            var rawPattern = notes.b[keyword] as String?
            if (rawPattern == null) {
                if (keyword != "other") {
                    rawPattern = notes.b["other"] as String?
                }
                if (rawPattern == null) {
                    rawPattern = CurrencyPluralInfo.g
                }
            }
            helpers.f_2.n(rawPattern, newProperties, 0)
            (value as Array<k0_2?>)[plural.ordinal] = k0_2(newProperties)
        }
    }

    /**
     * Kind 15 wraps the text in a StringBuffer, which toString returns as text.
     */
    constructor(text: String) : this(StringBuffer(text), 15)

    /**
     * Only kinds 3, 4, 7, 8, 12 and 22 get their own backing object here. Any other kind gets an
     * empty SparseArray, so a kind built by another constructor must not come through this one.
     */
    constructor(kind: Int) : this(null, kind) {
        when (kind) {
            3 -> try {
                value = XmlPullParserFactory.newInstance()
            } catch (e: XmlPullParserException) {
                // A factory failure is rethrown unchecked, so a kind-3 holder is never left
                // without a factory.
                throw RuntimeException("Couldn't create XmlPullParserFactory instance", e)
            }
            4 -> value = CopyOnWriteArrayList<ListenerHolder>()
            7 -> value = Ean13Writer(0)
            8 -> value = ReedSolomonDecoder(18)
            12 -> value = h2_2()
            // Kind 22 holds four floats, which dot, copyFrom and toString read as X, Y, Z, W.
            22 -> value = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
            else -> value = SparseArray<Any>()
        }
    }

    /**
     * Kind 10 collects the locale's sentence-break exception strings into a HashSet, which keeps
     * one copy of any duplicate. If the exceptions lookup yields null, the set stays empty.
     */
    constructor(locale: ULocale?) : this(HashSet<String>(), 10) {
        val it = b1_2.O("com/ibm/icu/impl/data/icudt72b/brkitr", locale, OpenType.LOCALE_ROOT)
        val c = b1_2.F(it, "exceptions/SentenceBreak")
        if (c != null) {
            val n = c.n()
            for (i in 0 until n) {
                val element = (c.b(i) as b1_2).o()
                ((value as HashSet<String?>)).add(element)
            }
        }
    }
    constructor(segments: IoUtils?) : this(value = segments, kind = 13)
    /**
     * The argument is ignored; this is the same as TaggedHolder(8) and gives a fresh
     * ReedSolomonDecoder.
     */
    constructor(bits: Any?) : this(8)
    constructor(tables: PluralFormat?) : this(value = tables, kind = 14)
    /**
     * The argument is ignored; this is the same as TaggedHolder(12) and gives a new h2_2.
     */
    constructor(table: ProviderHelpers?) : this(12)
    /**
     * Kind 1 holds the stream period used by onChunkLoaded and finishBuild.
     */
    constructor(segment: StreamPeriod?) : this(segment, 1)
    fun addResourceName(resourcename: String) {
        // Only names ending in ".res" are stored, with the four-character suffix removed, so
        // "root.res" becomes "root". Other names are dropped without notice.
        if (resourcename.endsWith(".res")) {
            val name = resourcename.substring(0, resourcename.length - 4)
            ((value as com.ibm.icu.impl.r0_2).d as MutableSet<String?>).add(name)
        }
    }

    fun addName(name: String) {
        val names = value as ReedSolomonDecoder
        // seenNames filters duplicates while orderedNames keeps first-seen order, so adding "a",
        // "b", "a" leaves orderedNames as [a, b].
        if (!(names.seenNames as Set<String?>).contains(name)) {
            (names.orderedNames as MutableList<String?>).add(name)
            (names.seenNames as MutableSet<String?>).add(name)
        }
    }

    /**
     * Matches by identity, not equals, and marks each match released before removing it. Removing
     * inside the loop works because a CopyOnWriteArrayList iterator walks a snapshot, so every
     * matching entry is visited.
     */
    fun removeListener(listener: RegisteredListener?) {
        val listeners = value as CopyOnWriteArrayList<ListenerHolder>
        for (ref in listeners) {
            if (ref.listener === listener) {
                ref.released = true
                listeners.remove(ref)
            }
        }
    }

    /**
     * Four-term dot product of the stored floats and the quaternion components, e.g. (1,0,0,0)
     * with (0.5,0.5,0.5,0.5) gives 0.5. Both arrays need at least four elements.
     */
    fun dot(quaternion: Quaternion): Float {
        val matrix = value as FloatArray
        val quatData = quaternion.components as FloatArray
        return matrix[0] * quatData[0] + matrix[1] * quatData[1] + matrix[2] * quatData[2] + matrix[3] * quatData[3]
    }

    /**
     * Writes into the existing array instead of replacing it, so other code holding this array
     * sees the new values.
     */
    fun copyFrom(other: TaggedHolder) {
        val dest = value as FloatArray
        val src = other.value as FloatArray
        dest[0] = src[0]
        dest[1] = src[1]
        dest[2] = src[2]
        dest[3] = src[3]
    }

    /**
     * The timing callbacks here ignore their inputs and return fixed values. The exceptions are
     * clampToEnd, which returns endUs, and getSeekMap, which returns value cast to
     * SegmentLocation.
     */
    override fun clampToEnd(timeUs: Long, endUs: Long) = endUs
    override fun getCurrentUs(timeUs: Long, positionUs: Long): Long = 0L
    override fun getLatestUs() = 0L
    override fun getMinimumUs(timeUs: Long, positionUs: Long): Long = 0L
    override fun getNoPositionUs(timeUs: Long, positionUs: Long): Long = -9223372036854775807L
    override fun getPlaybackRate(timeUs: Long): Long = 1L
    override fun getScale(timeUs: Long, positionUs: Long): Long = 1L
    override fun getSeekMap(timeUs: Long): SegmentLocation? = value as SegmentLocation?
    override fun getTimeUs(timeUs: Long): Long = 0L
    override fun isSeekable(): Boolean = true

    /**
     * Passes the stream period itself, not the chunk argument, to the period's callback.
     */
    override fun onChunkLoaded(chunk: LoadableSource?) {
        val loadData = value as StreamPeriod
        loadData.callback.onChunkLoaded(loadData)
    }

    fun finishBuild() {
        val builder = value as StreamPeriod
        // Every call counts pendingPrepareCount down, but only the call that brings it to zero or
        // below goes on to build the groups.
        if (--builder.pendingPrepareCount > 0) {
            return
        }
        var groupCount = 0
        for (wrapper in builder.streamWrappers) {
            wrapper.ensurePrepared()
            groupCount += wrapper.trackGroups.length
        }
        // One array is sized for all wrappers and filled in wrapper order. For example, wrappers
        // with 2 and 3 groups fill indices 0-1 and 2-4, and only then is onPrepared reported.
        val groups = arrayOfNulls<TrackingSender>(groupCount)
        var groupIndex = 0
        for (wrapper in builder.streamWrappers) {
            wrapper.ensurePrepared()
            val wrapperGroupCount = wrapper.trackGroups.length
            for (j in 0 until wrapperGroupCount) {
                wrapper.ensurePrepared()
                groups[groupIndex] = wrapper.trackGroups.get(j)
                groupIndex++
            }
        }
        builder.trackGroups = TrackingSenderArray(groups)
        builder.callback.onPrepared(builder)
    }

    /**
     * Stores the loaded ad in the registry's loadedAds under the request key, replacing any
     * earlier entry for that key. Kinds 24 and 25 expect c_3 to be a FullscreenLoader, and every
     * other kind expects a ScarFullscreenLoader.
     */
    override fun onAdLoaded() {
        when (kind) {
            24 -> {
                val pending = value as n_2
                val adSourceMap = (pending.f as AdSourceRegistry).loadedAds as MutableMap<Any?, Any?>
                adSourceMap[(pending.d as AdRequest).key] = pending.c_3 as FullscreenLoader
            }
            25 -> {
                val pending = value as n_2
                val adSourceMap = (pending.f as AdSourceRegistry).loadedAds as MutableMap<Any?, Any?>
                adSourceMap[(pending.d as AdRequest).key] = pending.c_3 as FullscreenLoader
            }
            27 -> {
                val pending = value as n_2
                val adSourceMap = (pending.f as AdSourceRegistry).loadedAds as MutableMap<Any?, Any?>
                adSourceMap[(pending.d as AdRequest).key] = pending.c_3 as ScarFullscreenLoader
            }
            else -> {
                val pending = value as n_2
                val adSourceMap = (pending.f as AdSourceRegistry).loadedAds as MutableMap<Any?, Any?>
                adSourceMap[(pending.d as AdRequest).key] = pending.c_3 as ScarFullscreenLoader
            }
        }
    }

    override fun onUserEarnedReward(reward: RewardItem) {
        // Kind 26 forwards to a RewardedListener's handler and every other kind to a
        // ScarRewardedListener's. The reward item is not passed on.
        if (kind != 26) {
            (value as ScarRewardedListener).handler.onUserEarnedReward()
        } else {
            (value as RewardedListener).handler.onUserEarnedReward()
        }
    }

    override fun encode(contents: String?, format: BarcodeFormat?, width: Int, height: Int, hints: Map<*, *>?): MatrixSink {
        // Any other format, including null, is rejected. For example, contents "12345678901" are
        // encoded as the EAN-13 string "012345678901".
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // UPC-A is written as EAN-13 with a leading zero.
        return (value as Ean13Writer).encode("0$contents", BarcodeFormat.EAN_13, width, height, hints)
    }

    override fun onAdReady(adValue: SASAdElement?) {
        // The null check and the read of bannerListener happen under the banner's monitor. The
        // BannerEventNotifier with code 0 is posted to the listener's Handler, so it runs later on
        // that Handler's thread, outside the lock.
        synchronized(value as BannerAdView) {
            val banner = value as BannerAdView
            if (banner.bannerListener != null) {
                val listener = banner.bannerListener as a0_2
                (listener.b as Handler).post(BannerEventNotifier(listener, 0))
            }
        }
    }

    override fun onLoadError(error: Exception?) {
        // Follows the same pattern as onAdReady but posts an AdSdkTask carrying the error. Nothing
        // is posted when no banner listener is set.
        synchronized(value as BannerAdView) {
            val banner = value as BannerAdView
            if (banner.bannerListener != null) {
                val mediationAdapterListener = banner.bannerListener as a0_2
                (mediationAdapterListener.b as Handler).post(AdSdkTask(18, mediationAdapterListener, error))
            }
        }
    }

    @Throws(IOException::class)
    override fun parseXml(str: Uri?, stream: LoadInputStream?): Any? {
        // Each call gets a fresh parser from the kind-3 factory, so calls share no parser state. A
        // null encoding lets the parser detect it, and a null Uri throws at the !!. XML errors
        // become ParserException, while an IOException from the stream passes through.
        try {
            val xmlPullParser: XmlPullParser = (value as XmlPullParserFactory).newPullParser()
            xmlPullParser.setInput(stream, null as String?)
            val parseResult = ManifestParser(str!!.toString()).parse(xmlPullParser) as Manifest?
            return parseResult
        } catch (e: XmlPullParserException) {
            throw ParserException.b(null as String?, e)
        }
    }

    override fun contains(cp: Int): Boolean {
        if (cp < 0 || cp > 1114111) {
            throw IllegalArgumentException("Codepoint out of bounds")
        }
        val props: h3_2 = h3_2.h
        var result = false
        // The top byte of the property is a packed version, high nibble major and low nibble
        // minor, so a byte of 0x63 gives 6.3.0.0.
        val glb = props.b(cp, 0) shr 24
        val version = LoginFormBindingBase.of(glb shr 4 and 15, glb and 15, 0, 0)
        val unset = VersionValues.unset
        val digits = p3_2.a
        // Accepted when the code point's version is set and not above the stored version.
        if (version !== unset) {
            val limit = value as LoginFormBindingBase
            val own = version.value
            val other = limit.value
            // Compares the two version ints as unsigned: first the values shifted right by one,
            // then the dropped low bits, which avoids overflow when the sign bit is set. A result
            // of zero or less means the version is not above the limit.
            val diff = (own ushr 1) - (other ushr 1)
            if ((if (diff == 0) (own and 1) - (other and 1) else diff) <= 0) {
                result = true
            }
        }
        return result
    }

    /**
     * The low 8 bits of i select the plural entry, so i = 0x0203 uses entry 3. A null entry throws
     * at the !!.
     */
    override fun n(i: Int) = (value as Array<k0_2?>)[i and 255]!!.n(i)
    override fun getString(i: Int): String = (value as Array<k0_2?>)[i and 255]!!.getString(i)
    override fun p(i: Int, j: Int) = (value as Array<k0_2?>)[i and 255]!!.p(i, j)
    override fun hasBody(): Boolean {
        // Throws IllegalStateException when the "other" entry is missing and otherwise reports
        // true.
        checkNotNull((value as Array<k0_2?>)[StandardPlural.OTHER.ordinal])
        return true
    }
    /**
     * These accessors read only the "other" plural entry.
     */
    override fun i() = (value as Array<k0_2?>)[StandardPlural.OTHER.ordinal]!!.i()
    override fun s() = (value as Array<k0_2?>)[StandardPlural.OTHER.ordinal]!!.g
    override fun l() = (value as Array<k0_2?>)[StandardPlural.OTHER.ordinal]!!.h
    override fun h() = (value as Array<k0_2?>)[StandardPlural.OTHER.ordinal]!!.h()
    override fun t() = (value as Array<k0_2?>)[StandardPlural.OTHER.ordinal]!!.t()
    override fun r(feature: Int) = (value as Array<k0_2?>)[StandardPlural.OTHER.ordinal]!!.r(feature)
    override fun toString(): String {
        // Kind 17 prints "null" for a null value. Kind 22 gives text like "X:1.0 Y:0.0 Z:0.0
        // W:0.0". Every other kind falls back to Object.toString.
        return when (kind) {
            15 -> (value as StringBuffer).toString()
            17 -> {
                val current = value
                if (current == null) "null" else current.toString()
            }
            22 -> {
                val data = value as FloatArray
                "X:" + data[0] + " Y:" + data[1] + " Z:" + data[2] + " W:" + data[3]
            }
            else -> super.toString()
        }
    }

    companion object {
        @JvmStatic
        fun addLineToMap(removed: String?, values: TreeMap<String?, MutableList<String?>?>?) {
            // Splits at the first colon only, so "a: b:c" gives key "a" and value "b:c", and a
            // line without a colon is ignored. Both arguments must be non-null.
            val parts = removed!!.split(":", limit = 2)
            if (parts.size < 2) {
                return
            }
            // Trimming drops every character up to and including space, control characters too.
            val key = parts[0].trim { it <= ' ' }
            val value = parts[1].trim { it <= ' ' }
            // Values for a repeated key are appended in order to the one list made for that key.
            var list = values!![key]
            if (list == null) {
                list = ArrayList()
                values[key] = list
            }
            list.add(value)
        }
    }
}
