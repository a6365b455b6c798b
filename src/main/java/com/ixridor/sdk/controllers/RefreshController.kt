/*
 * Loads banner ads and keeps them refreshing through an EvteVexService. startLoading2 creates the
 * service once and binds this controller before the base class starts fetching the advertising id.
 * stopLoading sends content for loaderId straight to the banner host, unless the master tag
 * already has an entity. onLoadFinished then starts a stopped service or resumes a paused one.
 * pauseRefresh, startRefresh and stopRefresh change the service status, its scheduled callbacks
 * and any running task.
 */
package com.ixridor.sdk.controllers

import app.ads2.BannerEventListener
import app.adform.AdUtils
import android.content.Context
import android.os.Handler
import co.braterix.account.usecase.AccountUseCase
import com.ixridor.sdk.entities.ObservableService
import com.ixridor.sdk.entities.vast.VASTRoot
import com.ixridor.sdk.network.entities.AdEntity
import com.ixridor.sdk.network.entities.AdServingEntity
import com.ixridor.sdk.network.entities.TagDataEntity
import com.ixridor.sdk.services.EvteVexService
import refresh.RefreshListener
import requests.TrackingRequestTask
import sdkutil.Logger
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

/**
 * Serves as a facade for `EvteVexService`.
 */
open class RefreshController(
    context: Context,
    adHost: BannerEventListener?,
    loadListener: ParameterListener?
) : StatefullLoaderController(context), RefreshListener {
    /**
     * Service that schedules the refreshes.
     */
    @JvmField
    var refreshService: EvteVexService? = null

    /**
     * Running request task for URL content.
     */
    @Transient
    @JvmField
    var loadTask2: TrackingRequestTask? = null

    /**
     * Observer registered with the service in attachObserver, and recreated there if it has been
     * cleared.
     */
    @Transient
    @JvmField
    var refreshObserver: RefreshObserver? = RefreshObserver(this)

    @Transient
    @JvmField
    var adHost: BannerEventListener? = null

    /**
     * The service is created only once, but it is re-bound to this controller on every call before
     * the base class resets loaded and sets the world to RESUMED.
     */
    override fun startLoading2() {
        if (null == refreshService) {
            refreshService = EvteVexService()
        }

        refreshService!!.controller = this
        super.startLoading2()
    }

    final override fun stopLoading() {
        // Without a banner host or load listener, loading is skipped silently.
        val adHost = this.adHost ?: return
        loadListener ?: return

        // If the master tag already carries an entity, nothing new is loaded.
        val masterTag = adHost.banner.loaderState.masterTag
        if ((masterTag?.entity) != null) {
            return
        }

        if (helpers.f_2.i(loaderId)) {
            val host = this.adHost!!
            // The tracking entity uses the master tag id supplied by loadListener.
            val ads: AdServingEntity = AdUtils.createTrackingAdServing(loadListener!!.getMasterTagId())
            host.banner.loadAd(ads)
        } else if (Logger.isUrlContent(loaderId)) {
            /**
             * Request the content from the loader URL.
             */
            loadTask2 = helpers.f_2.j(
                loaderId,
                RefreshResponseHandler(this),
                RefreshResponseHandler(this)
            )
        } else if (Logger.isDebugContent(loaderId)) {
            // Debug content is parsed as a VAST root and loaded into the banner directly; parse
            // errors are only logged, and no callback fires.
            val parser = AccountUseCase(VASTRoot::class.java)

            try {
                val host = this.adHost!!
                val root = parser.parse(AccountUseCase.openStream(loaderId))
                host.banner.loadAd(root)
            } catch (ex: IOException) {
                Logger.logException("Error parsing debug content!", ex)
            } catch (ex: XmlPullParserException) {
                Logger.logException("Error parsing debug content!", ex)
            }
        } else {
            // The loaderId is treated as a tag id and wrapped as the single ad of a serving
            // entity.
            val entity = AdEntity()
            entity.tagData = TagDataEntity(null, loaderId)
            val ads: AdServingEntity = AdServingEntity(entity)

            /**
             * Notify ad receiver!
             */
            this.adHost!!.banner.loadAd(ads)
        }
    }

    /**
     * Acts only after a successful load, and requires refreshService to exist, as startLoading2
     * ensures.
     */
    final override fun onLoadFinished() {
        if (loaded) {
            if (refreshService!!.status == ObservableService.Status.STOPPED) {
                /**
                 * If no service was active, start it!
                 */
                startRefresh()
            } else {
                /**
                 * Make sure observer and listeners are attached to the service.
                 */
                attachObserver()

                /**
                 * Resume a paused service, waiting at least a second.
                 */
                val service: EvteVexService? = refreshService
                if (service!!.status == ObservableService.Status.PAUSED) {
                    service.status = ObservableService.Status.RUNNING
                    // The delay is the time left until the next planned refresh, with a floor of
                    // one second. For example, with 300 ms left the refresh waits 1000 ms, and
                    // with 5000 ms left it waits 5000 ms.
                    val delay: Long = service.nextRefreshTime - System.currentTimeMillis()
                    service.scheduleRefresh(service.refreshAction(), if (delay > 1000L) delay else 1000L)
                }
            }
        }
    }

    /**
     * Attach Observer of service, to receive events from service!
     */
    fun attachObserver() {
        // The observer and primary listener are recreated on demand so the service never receives
        // nulls from here.
        if (null == refreshObserver) {
            refreshObserver = RefreshObserver(this)
        }
        if (null == primaryListener) {
            primaryListener = RequestParamsBuilder(this)
        }
        refreshService!!.addObserver(refreshObserver)
        val service: EvteVexService = refreshService!!
        // The service shares this controller's listeners, so refresh loads report through the same
        // callbacks.
        service.primaryListener = primaryListener
        service.loadListener = loadListener
    }

    /**
     * Pause refresh timer.
     */
    open fun pauseRefresh() {
        // The service is paused and the URL request is cancelled. Setting the world to PAUSED
        // keeps the base startLoading from fetching until startLoading2 sets RESUMED again.
        val service: ObservableService? = refreshService
        if (null != service) {
            service.pause()
        }

        /**
         * Stop loading ads!
         */
        val task = loadTask2
        if (null != task) {
            task.cancel(true)
        }

        worldState = WorldState.PAUSED
    }

    /**
     * Resets the refresh count and schedules the first refresh with no delay.
     */
    fun startRefresh() {
        if (null == refreshService) {
            return
        }

        /**
         * Attach Observer to refresh service!
         */
        attachObserver()

        val service: EvteVexService? = refreshService
        service!!.status = ObservableService.Status.RUNNING
        service.refreshCount = 0
        service.scheduleRefresh(service.refreshAction(), 0L)
    }

    fun stopRefresh() {
        if (null == refreshService) {
            return
        }

        refreshService!!.refreshCount = 0
        refreshService!!.status = ObservableService.Status.STOPPED
        // A handler is created if missing so that removeCallbacksAndMessages(null), which clears
        // every pending post, can always run.
        if (null == refreshService!!.handler) {
            refreshService!!.handler = Handler()
        }
        refreshService!!.handler?.removeCallbacksAndMessages(null)
        val task = refreshService!!.task
        if (null != task) {
            task.cancel(true)
            refreshService!!.task = null
        }
        // After this, the service has no queued refresh, no task, zero count and a pending delay
        // of -1.
        refreshService!!.pendingDelay = -1L
    }

    /**
     * This block runs after the property initializers above, so these assignments replace adHost's
     * initial null.
     */
    init {
        this.adHost = adHost
        this.loadListener = loadListener
    }
}
