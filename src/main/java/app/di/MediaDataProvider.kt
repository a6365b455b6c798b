/*
 * Holds one of several unrelated roles, chosen by the constructor, which sets kind and fills the
 * three untyped slots first, second and third. Each method reads those slots as the types its own
 * role's constructor stored, so a method belongs with the constructor that fills its slots. Some
 * roles keep running state there between calls: init must come before consume, prepareExtractor
 * sets the input that currentPosition reads, and hasNext keeps a looked-ahead line that next hands
 * out.
 */
package app.di

import ad.view.AdContainer
import adcontainer.AdHolder
import ad.view.AdContentView
import adviews.AdWebView
import ad.view.ScreenshotView

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.telephony.TelephonyManager
import android.widget.ImageView
import android.widget.RelativeLayout

import audio.AudioProcessor
import audio.SilenceSkippingAudioProcessor
import audio.SonicAudioProcessor

import checks.Assertions

import coil.request.CachePolicy
import coil.request.NullRequestDataException
import coil.size.Scale

import com.ixridor.sdk.activities.AdActivity
import com.ixridor.sdk.entities.ExpandProperties
import com.ixridor.sdk.network.entities.AdformEnum
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.source.UnrecognizedInputFormatException
import com.google.common.collect.ImmutableList
import com.google.common.collect.UnmodifiableListIterator

import extension.ExtensionLoader

import extractor.DefaultExtractorInput
import extractor.Extractor
import extractor.ExtractorInput
import extractor.ExtractorOutput
import extractor.ExtractorsFactory
import extractor.TrackOutput

import hardware.ImmutableHardwareBitmapService

import imageloader.ImageLoader

import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.Options

import imagesize.Size
import imagesize.UndefinedDimension

import app.image.ImageViewTarget
import app.image.ViewTarget

import imageutils.BitmapConfigs
import imageutils.ImageLoaderOptions
import imageutils.Requests

import java.io.BufferedReader
import java.io.EOFException
import java.io.IOException
import java.lang.reflect.Constructor
import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

import media.Format
import media.FormatBuilder

import mediautil.ParsableByteArray
import mediautil.TimestampAdjuster
import mediautil.Util

import payload.TrackIdGenerator

import scheduling.ConfigValue

import upstream.DataReader

/*
 * The roles that stood in app.di.DataProvider beside its data roles: ExoPlayer extractor, audio
 * and DRM parts, ad-view screenshot and expand parts, coil request options, a line reader and a
 * config builder. No code in the tree constructs them (the classes they work with - extractor.*,
 * media.Format, audio.*, imageloader.*, ... - are not in the tree either), so this file stays out
 * of the build; DataProvider keeps the Room/event data roles that the view models use.
 */
open class MediaDataProvider : ViewTransitionListener, PayloadReader {

    // Selects which of the combined roles this instance plays; observeAll and observeById branch on it.
    @JvmField
    var kind: Int = 0

    /**
     * Primary slot of the active role, for example the track Format for kind 26, the reader for
     * kind 28 or the ImageView for kind 17.
     */
    @JvmField
    var first: Any? = null

    @JvmField
    var second: Any? = null

    @JvmField
    var third: Any? = null

    /**
     * Only sets kind, so all three slots stay null.
     */
    constructor(kind: Int) {
        this.kind = kind
    }

    /**
     * The int is ignored; this behaves the same as the (host, delegate) constructor.
     */
    constructor(host: Host, delegate: Delegate, unused: Int) : this(host, delegate)

    /**
     * Kind 15 serves createOptions, which reads networkEnabled from the options kept in second.
     */
    constructor(imageLoader: ImageLoader, options: ImageLoaderOptions) {
        kind = 15
        first = imageLoader
        second = options
        third = ImmutableHardwareBitmapService()
    }

    /**
     * Kind 17 adds a full-size ImageView (-1 is MATCH_PARENT) at child index 0, under the
     * container's other children, until showScreenshot brings it to the front; Handler() needs a
     * thread with a Looper.
     */
    constructor(container: AdContainer) {
        kind = 17
        third = com.ixridor.sdk.controllers.e_2(this, 1)
        second = Handler()
        val view = ImageView(container.context)
        first = view
        container.addView(view, 0, RelativeLayout.LayoutParams(-1, -1))
    }

    /**
     * Either system service can come back null, in which case that slot holds null.
     */
    constructor(context: Context) {
        kind = 18
        first = context
        second = context.getSystemService("connectivity") as ConnectivityManager?
        third = (first as Context).getSystemService("phone") as TelephonyManager?
    }

    /**
     * Kind 26 starts with a Format that carries only the sample MIME type; init announces it, and
     * consume may replace it.
     */
    constructor(mimeType: String) {
        kind = 26
        val builder = FormatBuilder()
        builder.sampleMimeType = mimeType
        first = Format(builder)
    }

    /**
     * Kind 27 serves prepareExtractor and currentPosition; second will hold the chosen extractor
     * and third the current input.
     */
    constructor(factory: ExtractorsFactory) {
        kind = 27
        first = factory
    }

    constructor(first: Metadata, second: Metadata, third: Metadata) {
        kind = 25
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Adds a new silence-skipping processor and a new sonic processor after the given ones.
     */
    constructor(processors: Array<AudioProcessor>) : this(processors, SilenceSkippingAudioProcessor(), SonicAudioProcessor())

    constructor(
        processors: Array<AudioProcessor>,
        silenceSkipping: SilenceSkippingAudioProcessor,
        sonic: SonicAudioProcessor
    ) {
        // With two processors p0 and p1, first becomes [p0, p1, silenceSkipping, sonic], so the
        // caller's array is copied rather than changed.
        kind = 22
        // The given processors followed by the silence skipping and sonic processors.
        val all = arrayOfNulls<AudioProcessor>(processors.size + 2)
        first = all
        System.arraycopy(processors, 0, all, 0, processors.size)
        second = silenceSkipping
        third = sonic
        all[processors.size] = silenceSkipping
        all[processors.size + 1] = sonic
    }

    /**
     * Kind 16 serves onViewReady, which reads the controller from third and the expand properties
     * and bundle from first and second.
     */
    constructor(
        controller: com.ixridor.sdk.controllers.p0_2,
        properties: ExpandProperties,
        bundle: Bundle
    ) {
        kind = 16
        third = controller
        first = properties
        second = bundle
    }

    /**
     * The argument is ignored; the instance gets kind 29 and empty slots.
     */
    constructor(unused: Any?) : this(29)

    /**
     * Kind 24 serves createExtractor; the flag in second becomes true once the loader reports
     * ClassNotFoundException.
     */
    constructor(loader: ExtensionLoader) {
        kind = 24
        first = loader
        second = AtomicBoolean(false)
    }

    constructor(first: ArrayList<*>, second: ArrayList<*>, third: ArrayList<*>) {
        kind = 19
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Kind 23 keeps the set of sessions in first, which onProvisionError drains.
     */
    constructor(provisioningManager: com.google.android.exoplayer2.drm.b) {
        kind = 23
        third = provisioningManager
        first = HashSet<Any?>()
    }

    constructor(host: Host, delegate: Delegate) {
        kind = 0
        first = host
        second = delegate
    }

    /**
     * Kind 28 serves hasNext and next: lines queued in second are returned before any line from
     * the reader in first.
     */
    constructor(pendingLines: ArrayDeque<String>, reader: BufferedReader) {
        kind = 28
        second = pendingLines
        first = reader
    }

    /**
     * Stores the adjuster for consume and opens a track under a new id, then sends the stored
     * Format to the track before any sample is written.
     */
    override fun init(timestampAdjuster: TimestampAdjuster, output: ExtractorOutput, idGenerator: TrackIdGenerator) {
        second = timestampAdjuster
        idGenerator.generateNewId()
        idGenerator.checkInitialized()
        val trackOutput = output.track(idGenerator.trackId, 5)
        third = trackOutput
        trackOutput.format(first as Format)
    }

    override fun onViewLoaded(view: AdContentView) {}

    /**
     * Must follow init. A sample's time is the last sample time plus the offset, or the first
     * sample time when no sample has been seen yet. For example, a last sample at 1000 µs with an
     * offset of 500 gives 1500. Data that arrives while either time is unset is dropped.
     */
    override fun consume(data: ParsableByteArray) {
        Assertions.checkStateNotNull(second as TimestampAdjuster?)
        val sdkInt = Util.SDK_INT
        val adjuster = second as TimestampAdjuster
        // -9223372036854775807L marks an unset time.
        val lastAdjustedTimestampUs = synchronized(adjuster) {
            val lastSampleTimestampUs = adjuster.lastSampleTimestampUs
            if (lastSampleTimestampUs != -9223372036854775807L) {
                lastSampleTimestampUs + adjuster.timestampOffsetUs
            } else {
                adjuster.firstSampleTimestampUs
            }
        }
        val offsetAdjuster = second as TimestampAdjuster
        val timestampOffsetUs = synchronized(offsetAdjuster) {
            offsetAdjuster.timestampOffsetUs
        }
        if (lastAdjustedTimestampUs != -9223372036854775807L && timestampOffsetUs != -9223372036854775807L) {
            val format = first as Format
            // A changed offset is sent to the track as a rebuilt Format before the sample, and
            // first keeps that Format for the next comparison.
            if (timestampOffsetUs != format.subsampleOffsetUs) {
                val builder = FormatBuilder(format)
                builder.subsampleOffsetUs = timestampOffsetUs
                val updated = Format(builder)
                first = updated
                (third as TrackOutput).format(updated)
            }
            // Every unread byte forms one sample, for example limit 188 and position 4 give 184
            // bytes.
            val size = data.limit - data.position
            (third as TrackOutput).sampleData(size, data)
            (third as TrackOutput).sampleMetadata(lastAdjustedTimestampUs, 1, size, 0, null)
        }
    }

    /**
     * Does nothing unless the controller's e field holds an AdHolder. Otherwise it forces the
     * shown web view into the EXPANDED state, then opens AdActivity for a two-part expand with the
     * stored properties and bundle.
     */
    override fun onViewReady(view: AdContentView) {
        val controller = third as com.ixridor.sdk.controllers.p0_2
        val holder = controller.e as AdHolder?
        if (holder != null) {
            val shown = holder.adController.viewSwitcher.getShown() as AdWebView
            shown.setForcedState(AdformEnum.State.EXPANDED)
            shown.notifyStateChange(6)
            val properties = first as ExpandProperties
            val bundle = second as Bundle
            val type = AdformEnum.ExpandType.TWO_PART
            val expandEnabled = ((third as com.ixridor.sdk.controllers.p0_2).e as AdHolder).adController.expandEnabled
            val webView = view as AdWebView
            AdActivity.a(
                controller.a as Context,
                com.ixridor.sdk.controllers.g0_2(bundle, webView, controller, properties, type, expandEnabled)
            )
        }
    }

    /**
     * Collects the name of each null slot in order, so with only first set the message is "Missing
     * required properties: maxAllowedDelay flags".
     */
    fun build(): ConfigValue {
        var missing = if (first as Long? == null) {
            " delta"
        } else {
            ""
        }
        if (second as Long? == null) {
            missing = missing + " maxAllowedDelay"
        }
        if (third as Set<*>? == null) {
            missing = missing + " flags"
        }
        if (missing.isNotEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        @Suppress("UNCHECKED_CAST")
        return ConfigValue(first as Long, second as Long, third as Set<Nothing>)
    }

    /**
     * Returns -1 until prepareExtractor has stored an input in third.
     */
    fun currentPosition(): Long {
        val input = third as ExtractorInput?
        return if (input != null) input.position else -1L
    }

    override fun onViewStateChanged(view: AdWebView, changed: Boolean) {}

    /**
     * The loader is asked for a constructor under the flag's lock. After a ClassNotFoundException
     * the flag stays set and later calls use third instead. A null constructor gives null, and
     * other lookup or instantiation failures are rethrown as runtime exceptions.
     */
    fun createExtractor(vararg args: Any?): Extractor? {
        val loaded = second as AtomicBoolean
        val constructor: Constructor<*>? = synchronized(loaded) {
            if ((second as AtomicBoolean).get()) {
                third as Constructor<*>?
            } else {
                try {
                    (first as ExtensionLoader).getConstructor()
                } catch (e: ClassNotFoundException) {
                    (second as AtomicBoolean).set(true)
                    third as Constructor<*>?
                } catch (e: Exception) {
                    throw RuntimeException("Error instantiating extension", e)
                }
            }
        }
        if (constructor == null) {
            return null
        }
        try {
            return constructor.newInstance(*args) as Extractor
        } catch (e: Exception) {
            throw IllegalStateException("Unexpected error creating extractor", e)
        }
    }

    /**
     * A null view is ignored. A view that is not a ScreenshotView posts the runnable in third to
     * run in 500 ms.
     */
    fun showScreenshot(view: AdContentView?) {
        if (view == null) {
            return
        }
        if (view is ScreenshotView) {
            (first as ImageView).setImageBitmap(view.screenshot)
            (first as ImageView).bringToFront()
        } else {
            (second as Handler).postDelayed(third as Runnable, 500L)
        }
    }

    override fun onViewHidden(view: AdWebView) {}

    /**
     * A line already held in third is returned first, and queued lines come next exactly as
     * queued. Reader lines are trimmed of characters up to the space character, and blank ones are
     * skipped, so "  \t" is passed over and " abc " becomes "abc". At end of input third is null
     * and the result is false.
     */
    @Throws(IOException::class)
    fun hasNext(): Boolean {
        if (third as String? != null) {
            return true
        }
        if (!(second as Queue<*>).isEmpty()) {
            val pending = (second as Queue<*>).poll() as String
            third = pending
            return true
        }
        var line: String
        do {
            val raw = (first as BufferedReader).readLine()
            third = raw
            if (raw == null) {
                return false
            }
            line = raw.trim { it <= ' ' }
            third = line
        } while (line.isEmpty())
        return true
    }

    /**
     * A new input is stored on every call, but an extractor chosen earlier is kept and not
     * initialised again. A lone extractor is used without sniffing. Otherwise the first one whose
     * sniff succeeds wins, and an EOFException counts as no match. The finally block requires that
     * the input has not advanced unless a match was found, and it resets the peek position for the
     * next candidate.
     */
    @Throws(IOException::class)
    fun prepareExtractor(
        dataReader: DataReader,
        uri: Uri,
        responseHeaders: Map<String, List<String>>,
        position: Long,
        length: Long,
        output: ExtractorOutput
    ) {
        val input = DefaultExtractorInput(dataReader, position, length)
        third = input
        if (second as Extractor? != null) {
            return
        }
        val extractors = (first as ExtractorsFactory).createExtractors(uri, responseHeaders)
        if (extractors.size != 1) {
            for (extractor in extractors) {
                try {
                    if (extractor.sniff(input)) {
                        second = extractor
                        break
                    }
                } catch (e: EOFException) {
                    // Running out of input while sniffing means this extractor does not match.
                } finally {
                    Assertions.checkState(second as Extractor? != null || input.readPosition == position)
                    input.peekPosition = 0
                }
            }
            // No match throws with the class names, for example "None of the available extractors
            // (A, B) could read the stream."; an empty list gives "()".
            if (second as Extractor? == null) {
                val builder = StringBuilder("None of the available extractors (")
                val sdkInt = Util.SDK_INT
                val names = StringBuilder()
                for (i in extractors.indices) {
                    names.append(extractors[i].javaClass.simpleName)
                    if (i < extractors.size - 1) {
                        names.append(", ")
                    }
                }
                val message = builder.append(names.toString()).append(") could read the stream.").toString()
                throw UnrecognizedInputFormatException(message)
            }
        } else {
            second = extractors[0]
        }
        (second as Extractor).init(output)
    }

    /**
     * Calls hasNext itself, then clears third so that the next call reads a new line.
     */
    @Throws(IOException::class)
    fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val line = third as String
        third = null
        return line
    }

    /**
     * Snapshots the sessions and empties the set before any session is told, so the loop runs over
     * the copy. The code passed to each session is 1 when MediaDrm threw and 3 otherwise.
     */
    fun onProvisionError(error: Exception, thrownByMediaDrm: Boolean) {
        second = null
        val sessions = ImmutableList.copyOf(first as Set<*>)
        (first as MutableSet<*>).clear()
        val iterator: UnmodifiableListIterator<*> = sessions.listIterator(0)
        while (iterator.hasNext()) {
            val session = iterator.next() as com.google.android.exoplayer2.drm.a_2
            session.k(if (thrownByMediaDrm) 1 else 3, error)
        }
    }

    /**
     * The requested bitmap config is kept only when the request has no transformations or uses a
     * supported config, and a HARDWARE config must also pass isConfigValidForHardware; any other
     * case falls back to ARGB_8888. Scale becomes FIT when either dimension is undefined, and
     * RGB_565 is allowed only with no transformations and a config other than ALPHA_8.
     */
    fun createOptions(request: ImageRequest, size: Size): Options {
        val isConfigValid = if (request.transformations.isEmpty() || BitmapConfigs.SUPPORTED.contains(request.bitmapConfig)) {
            val requestedConfig = request.bitmapConfig
            if (requestedConfig == Bitmap.Config.HARDWARE) {
                isConfigValidForHardware(request, requestedConfig)
            } else {
                true
            }
        } else {
            false
        }
        val config = if (isConfigValid) request.bitmapConfig else Bitmap.Config.ARGB_8888
        val networkCachePolicy = if ((second as ImageLoaderOptions).networkEnabled) request.networkCachePolicy else CachePolicy.DISABLED
        val width = size.width
        val undefined = UndefinedDimension.INSTANCE
        val scale = if (width != undefined && size.height != undefined) request.scale else Scale.FIT
        val allowRgb565 = request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8
        return Options(
            request.context,
            config,
            request.colorSpace,
            size,
            scale,
            Requests.allowInexactSize(request),
            allowRgb565,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            networkCachePolicy
        )
    }

    companion object {
        @JvmField
        var instance: MediaDataProvider? = null

        /**
         * A NullRequestDataException shows the fallback drawable, or the error drawable when no
         * fallback resolves; any other error shows the error drawable.
         */
        @JvmStatic
        fun errorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            val drawable: Drawable?
            if (throwable is NullRequestDataException) {
                val fallback = request.defaults.fallback
                var resolved = Requests.resolveDrawable(request, request.fallbackResId, request.fallbackDrawable, fallback)
                if (resolved == null) {
                    val error = request.defaults.error
                    resolved = Requests.resolveDrawable(request, request.errorResId, request.errorDrawable, error)
                }
                drawable = resolved
            } else {
                val error = request.defaults.error
                drawable = Requests.resolveDrawable(request, request.errorResId, request.errorDrawable, error)
            }
            return ErrorResult(drawable, request, throwable)
        }

        /**
         * HARDWARE is refused when the request disallows it or when the target's view is attached
         * to a window that is not hardware accelerated; a view that is not yet attached passes.
         */
        @JvmStatic
        fun isConfigValidForHardware(request: ImageRequest, config: Bitmap.Config): Boolean {
            if (config != Bitmap.Config.HARDWARE) {
                return true
            }
            if (!request.allowHardware) {
                return false
            }
            val target = request.target
            if (target is ViewTarget) {
                val view = (target as ImageViewTarget).view
                if (view.isAttachedToWindow && !view.isHardwareAccelerated) {
                    return false
                }
            }
            return true
        }
    }
    /**
     * Kind 20 starts with all three slots null; build reads them as delta, maxAllowedDelay and
     * flags.
     */
    constructor() {
        kind = 20
    }
}
