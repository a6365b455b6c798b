/*
 * Resolves an interstitial contract from loaderId and reports it to listener. stopLoading picks
 * one of four sources by the form of loaderId: a tracking entity, a URL request, parsed debug
 * content, or a plain tag id. It stores any result in contractEntity. onLoadFinished either hands
 * over a stored contract or builds a request from the parameter holder wired in init and runs it
 * with the holder's callbacks. Failures clear started and contractEntity and go to onFailed.
 */
package com.ixridor.sdk.controllers

import app.adform.AdUtils
import android.content.Context
import co.braterix.account.usecase.AccountUseCase
import com.ixridor.sdk.collections.MultiValueMap
import com.ixridor.sdk.entities.vast.VASTRoot
import com.ixridor.sdk.network.entities.AdEntity
import com.ixridor.sdk.network.entities.AdServingEntity
import com.ixridor.sdk.network.entities.ContractEntity
import com.ixridor.sdk.network.entities.TagDataEntity
import common.Checks
import requests.AdRequestState
import requests.TrackingRequestTask
import sdkutil.Logger
import java.io.IOException
import org.xmlpull.v1.XmlPullParserException

open class InterstitialContractLoaderController(context: Context?) : StatefullLoaderController(context) {
    /**
     * Receives the fetched contract or the error message.
     */
    @Transient
    @JvmField
    var listener: ContractErrorHandler? = null

    @Transient
    @JvmField
    var eventHandler: ContractLoaderListener? = null

    /**
     * Fetched contract.
     */
    @JvmField
    var contractEntity: ContractEntity? = null

    /**
     * Running contract request task.
     */
    @JvmField
    var loadTask3: TrackingRequestTask? = null

    /**
     * Callback hooked into the parameter holder.
     */
    @Transient
    @JvmField
    var resultCallback: InterstitialRequestParams? = InterstitialRequestParams(this)

    /**
     * Callback used as the load listener.
     */
    @Transient
    @JvmField
    var errorCallback: InterstitialRequestParams? = InterstitialRequestParams(this)

    /**
     * Master tag id, or -1 if not set.
     */
    @JvmField
    var masterTagId: Int = -1

    @JvmField
    val initialTagId: Int = -1

    /**
     * Contract list.
     */
    @JvmField
    var contractList: ArrayList<ContractEntity> = ArrayList()

    /**
     * Multi-valued map from parameter name to values, backed by a HashMap.
     */
    @JvmField
    val paramsMap: MultiValueMap<String?, String?> =
        MultiValueMap.create(HashMap<String?, MutableCollection<String?>?>())

    @JvmField
    val headersMap: MultiValueMap<String?, String?> =
        MultiValueMap.create(HashMap<String?, MutableCollection<String?>?>())

    /**
     * Holder of the request parameter loader and its callbacks.
     */
    @Transient
    lateinit var parameterHook: ContractLoadHolder

    /**
     * The callbacks must be non-null before the holder is built, because the holder takes
     * primaryListener as its loader and resultCallback as its controller; errorCallback becomes
     * loadListener.
     */
    init {
        this.context = context
        started = false
        if (null == errorCallback) {
            errorCallback = InterstitialRequestParams(this)
        }
        if (null == primaryListener) {
            primaryListener = RequestParamsBuilder(this)
        }
        if (null == resultCallback) {
            resultCallback = InterstitialRequestParams(this)
        }
        val hook = ContractLoadHolder()
        parameterHook = hook
        hook.loader = primaryListener
        hook.controller = resultCallback
        loadListener = errorCallback
    }

    /**
     * Tries the loaderId forms in a fixed order, and the first match wins: the helpers.f_2.i
     * check, then URL content, then debug content, and otherwise a tag id.
     */
    final override fun stopLoading() {
        // With no master tag id, loading is abandoned: state is reset and only a log entry is
        // written, so listener is not told.
        if (masterTagId == -1) {
            Logger.logError("No masterTagId set!")
            started = false
            contractEntity = null
            return
        }

        // Builds a tracking serving entity from the master tag id held by errorCallback's
        // controller and delivers it at once; this requires listener to be set.
        if (helpers.f_2.i(loaderId)) {
            val entity: AdServingEntity = AdUtils.createTrackingAdServing(errorCallback!!.controller.masterTagId)
            contractEntity = entity
            listener!!.onAdReceived(entity)
        } else if (Logger.isUrlContent(loaderId)) {
            /**
             * Request the contract from the loader URL.
             */
            loadTask3 = helpers.f_2.j(
                loaderId,
                InterstitialRequestParams(this),
                InterstitialRequestParams(this)
            )
        } else if (Logger.isDebugContent(loaderId)) {
            // Debug content is parsed as a VAST document.
            val parser = AccountUseCase(VASTRoot::class.java)

            try {
                // The parsed root is checked and then dropped, so contractEntity stays null and
                // onReady carries no contract.
                Checks.requireNonNull(parser.parse(AccountUseCase.openStream(loaderId)))
                contractEntity = null

                listener!!.onReady()
            } catch (ex: IOException) {
                Logger.logException("Error parsing debug content!", ex)
                started = false
                contractEntity = null
                listener?.onFailed("Error parsing debug content!")
            } catch (ex: XmlPullParserException) {
                Logger.logException("Error parsing debug content!", ex)
                started = false
                contractEntity = null
                listener?.onFailed("Error parsing debug content!")
            }
        } else {
            /**
             * Otherwise the loader id is a tag id.
             */
            val entity = AdEntity()
            // The loaderId itself becomes the tag id of a single ad, wrapped in a serving entity
            // and stored before listener is notified.
            entity.tagData = TagDataEntity(null, loaderId)
            val ads: AdServingEntity = AdServingEntity(entity)
            contractEntity = ads

            /**
             * Notify listeners!
             */
            listener!!.onAdReceived(ads)
        }
    }

    /**
     * A stored contract is delivered directly; without one, a request is built from the parameter
     * holder.
     */
    final override fun onLoadFinished() {
        val contractEntity = this.contractEntity
        if (null == contractEntity) {
            /**
             * Prepare parameters from hooked params holder
             */
            val hook: ContractLoadHolder = parameterHook
            // The holder's loader is what init copied from primaryListener; without it no request
            // parameters can be built.
            val requestProperties = hook.loader
            if (null == requestProperties) {
                val requestParams = hook.controller
                if (null != requestParams) {
                    // Failure is reported through the controller bound to the holder's result
                    // callback, resetting that controller's state rather than touching listener on
                    // this object directly.
                    val controller = requestParams.controller
                    controller.started = false
                    controller.contractEntity = null

                    /**
                     * Notify listeners!
                     */
                    val listener = controller.listener
                    if (null != listener) {
                        listener.onFailed("Contract parameter provider is not hooked!")
                    }
                }

                Logger.logError("Contract parameter provider is not hooked!")
                return
            }

            var parameters: String?
            var headerParameters: String?
            try {
                // Query parameters come from buildParams and headers from buildRandomParams, each
                // turned into a string.
                requestProperties.buildParams()
                parameters = requestProperties.buildParams().asString()
                headerParameters = requestProperties.buildRandomParams().asString()
            } catch (ex: IllegalArgumentException) {
                // The exception message is appended to the report, for example "Error getting
                // request parameters. missing key".
                val error = "Error getting request parameters. " + ex.message
                val requestParams = hook.controller
                if (null != requestParams) {
                    val controller = requestParams.controller
                    controller.started = false
                    controller.contractEntity = null

                    /**
                     * Notify listeners!
                     */
                    val listener = controller.listener
                    if (null != listener) {
                        listener.onFailed(error)
                    }
                }

                Logger.logError(error)
                return
            } catch (ex: NullPointerException) {
                val requestParams = hook.controller
                if (null != requestParams) {
                    val controller = requestParams.controller
                    controller.started = false
                    controller.contractEntity = null

                    /**
                     * Notify listeners!
                     */
                    val listener = controller.listener
                    if (null != listener) {
                        listener.onFailed("Error getting request parameters. ")
                    }
                }

                Logger.logError("Error getting request parameters. ")
                return
            }

            // The request is built with the header string, and the query parameters are set
            // afterwards. It is not inline, and its two callbacks are the holder's load and error
            // callbacks.
            val task = AdRequestState(headerParameters)
            task.setRequestParams(parameters)
            task.inlineRequest = false
            val callbacks = task.callbacks
            callbacks.matchedValue = hook.loadCallback
            callbacks.pattern = hook.errorCallback
            task.execute()
        } else {
            /**
             * Notify listeners!
             */
            val listener = this.listener
            if (null != listener) {
                // Serving entities go to onAdReceived; any other contract type only triggers
                // onReady.
                if (contractEntity is AdServingEntity) {
                    listener.onAdReceived(contractEntity)
                } else {
                    androidx.datastore.preferences.protobuf.a_2.z(contractEntity)
                    listener.onReady()
                }
            }
        }
    }
}
