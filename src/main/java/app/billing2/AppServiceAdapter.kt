/*
 * Packs many unrelated roles into one class: the constructor that is called sets kind and fills
 * primary and secondary, and each method casts those two fields to the types its own role expects,
 * so a method called on an adapter built for another role fails on the cast. Billing roles
 * register and unregister a purchases receiver under the receiver's lock and send billing log
 * records to a BillingBroadcastManager. Ad roles send start, close and event calls to an expand
 * controller when kind is 12 and to an interstitial controller otherwise. The messaging role packs
 * Bundles into Messages sent over the Messenger in secondary, and the backend lookup caches a
 * name-to-class map in primary.
 */
package app.billing2

import android.accounts.AccountManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import androidx.core.app.BundleCompat
import app.account.AuthenticatorStrings
import app.activity.ActivityController
import app.activity.BaseAdController
import app.activity.ExpandAdController
import app.activity.InterstitialAdController
import app.adlisteners.AdLoadListener
import app.adlisteners.AdStateListener
import app.adlisteners.BannerListener
import app.adlisteners.InterstitialListener
import app.ads.network.AdServingResult
import app.ads.network.ContractErrorListener
import app.ads.network.ContractRequest
import ad.view.AdContainer
import ad.view.CloseListener
import app.billing.BillingBroadcastManager
import app.billing.BillingBroadcastReceiver
import app.billing.PurchasesListener
import app.broadcast.BroadcastIntents
import app.component.AppComponent
import app.component.ComponentEntry
import app.dispatch.EventDispatcher
import game.GameSession
import app.mediation.BannerAdapter
import app.game3.GameMessageSender
import app.notifications.NotificationDao
import app.registry.ServiceRegistry
import app.summary.GameSummaryApi
import co.braterix.account.usecase.AccountUseCase
import co.braterix.game.domain.clock.QuestionTimer
import co.braterix.push.domain.mapper.NotificationMapper
import co.braterix.summary.domain.mapper.GameSummaryMapper
import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.domain.usecase.profile.ProfileUseCase
import co.braterix.user.domain.usecase.user.UserUseCase
import co.braterix.user.persistence.user.UserPersistence
import com.ixridor.sdk.activities.controllers.BaseActivityController
import com.ixridor.sdk.controllers.ResizeController
import com.ixridor.sdk.controllers.w_2
import com.ixridor.sdk.receivers.ExpandBCReceiver
import com.ixridor.sdk.receivers.InterstitialBCReceiver
import com.facebook.s_2
import com.facebook.t_2
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzhy
import com.google.android.gms.internal.play_billing.zzic
import com.google.android.gms.internal.play_billing.zzio
import com.google.android.gms.internal.play_billing.zziv
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.FutureTask
import java.lang.reflect.InvocationTargetException

/**
 * Multi-role adapter: [kind] selects the role and how [primary] and [secondary] are used.
 */
class AppServiceAdapter(
    var kind: Int,
    var primary: Any?,
    var secondary: Any?,
) : BannerListener, InterstitialListener, AdLoadListener, AdStateListener, ContractErrorListener, ActivityController, CloseListener {

    /**
     * Holds the lazily created shared adapter; getInstance is synchronized on the companion, so
     * concurrent first calls create only one, a kind-0 adapter holding
     * ServiceRegistry.getInstance() in secondary.
     */
    companion object {
        private var instance: AppServiceAdapter? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): AppServiceAdapter {
            if (instance == null) {
                instance = AppServiceAdapter(ServiceRegistry.getInstance())
            }
            return instance!!
        }
    }

    /**
     * Copies the activity id and dim-overlay flag from the w_2 in primary, and the Bundle in
     * secondary, into the intent, then returns that same intent; a null secondary stores a null
     * WEB_EXTRA.
     */
    override fun prepareIntent(intent: Intent): Intent {
        intent.putExtra("BUNDLE_ACTIVITY_UNIQUE_ID", (primary as w_2).f)
        intent.putExtra("WEB_EXTRA", secondary as Bundle?)
        intent.putExtra("DIM_OVERLAY_ENABLED", (primary as w_2).g)
        return intent
    }

    /**
     * Any kind other than 12 is treated as interstitial, so primary must hold the matching
     * controller type; the listener hears onClose only when the controller's notifyListener flag
     * is set.
     */
    fun handleClose() {
        val controller: BaseAdController = if (kind == 12) {
            primary as ExpandAdController
        } else {
            primary as InterstitialAdController
        }
        if (controller.notifyListener) {
            controller.listener.onClose()
        }
    }

    /**
     * The listener gets onStart, when notifyListener is set, before the START broadcast goes out;
     * secondary must be the AccountUseCase that sends the broadcast.
     */
    fun launchReceiverCommand() {
        if (kind == 12) {
            val controller: BaseAdController = primary as ExpandAdController
            if (controller.notifyListener) {
                controller.listener.onStart()
            }
            // The expand broadcast carries both the expand type and the view id, while the
            // interstitial one below carries only the view id.
            val broadcastManager = secondary as AccountUseCase
            val expandController = primary as ExpandAdController
            val adId = expandController.viewId
            val expandIntent = BroadcastIntents.create(
                ExpandBCReceiver.Command.START.value,
                "com.ixridor.app.EXPAND_ONE_RECEIVER"
            )
            expandIntent.putExtra("EXPAND_TYPE", expandController.expandType.value)
            expandIntent.putExtra("BC_VIEW_ID", adId)
            broadcastManager.sendBroadcast(expandIntent)
        } else {
            val controller: BaseAdController = primary as InterstitialAdController
            if (controller.notifyListener) {
                controller.listener.onStart()
            }
            val broadcastManager = secondary as AccountUseCase
            val adId = (primary as InterstitialAdController).viewId
            val interstitialIntent = BroadcastIntents.create(
                InterstitialBCReceiver.Command.START.value,
                "com.ixridor.app.INTERSTITIAL_RECEIVER"
            )
            interstitialIntent.putExtra("BC_VIEW_ID", adId)
            broadcastManager.sendBroadcast(interstitialIntent)
        }
    }

    /**
     * Locks on the receiver so the registered flag changes together with the real registration
     * done in registerBillingReceiver; the flag check keeps unregisterReceiver from being called
     * for a receiver the Context does not hold, which Android rejects with
     * IllegalArgumentException.
     */
    fun unregisterBillingReceiver() {
        val receiver = primary as BillingBroadcastReceiver
        val context = secondary as Context
        synchronized(receiver) {
            if (receiver.registered) {
                context.unregisterReceiver(receiver.owner.primary as BillingBroadcastReceiver)
                receiver.registered = false
            } else {
                zzb.zzk("BillingBroadcastManager", "Receiver is not registered.")
            }
        }
    }

    /**
     * The filter takes both the purchases-updated and alternative-billing actions; registration
     * happens at most once while the registered flag is set, and the flag is checked under the
     * receiver's lock.
     */
    fun registerBillingReceiver() {
        val filter = IntentFilter("com.android.vending.billing.PURCHASES_UPDATED")
        (secondary as Context).applicationContext.packageName
        filter.addAction("com.android.vending.billing.ALTERNATIVE_BILLING")
        val receiver = primary as BillingBroadcastReceiver
        val context = secondary as Context
        synchronized(receiver) {
            if (!receiver.registered) {
                // From API 33 the overload with a flags argument is used, passing 2 with no
                // permission and no handler; older versions use the two-argument overload.
                if (Build.VERSION.SDK_INT >= 33) {
                    context.registerReceiver(receiver.owner.primary as BillingBroadcastReceiver, filter, null, null, 2)
                } else {
                    (receiver.owner.secondary as Context).applicationContext.packageName
                    context.registerReceiver(receiver.owner.primary as BillingBroadcastReceiver, filter)
                }
                // Set only after registerReceiver returns, so a registration that throws leaves
                // the flag false.
                receiver.registered = true
            }
        }
    }

    @Throws(RemoteException::class)
    fun sendSubscribeRequest(
        mediaItemId: String?,
        callback: IBinder?,
        messenger: Messenger?,
    ) {
        // Sends message code 4 through sendMessage, carrying the media id and the callback binder;
        // the caller's messenger becomes replyTo.
        val data = Bundle()
        data.putString("data_media_item_id", mediaItemId)
        BundleCompat.putBinder(data, "data_callback_token", callback)
        sendMessage(
            messenger,
            4,
            data
        )
    }

    /**
     * Clears the container's impression url when secondary holds an AdContainer; a null secondary
     * makes this a no-op.
     */
    override fun onAdReady(adServingResult: AdServingResult, request: ContractRequest) {
        (secondary as AdContainer?)?.setImpressionUrl(null)
    }

    @Throws(RemoteException::class)
    fun getItem(
        mediaId: String?,
        itemCallback: IBinder?,
        options: Bundle?,
        messenger: Messenger?,
    ) {
        // Same layout as sendSubscribeRequest plus the options Bundle, sent as message code 3.
        val data = Bundle()
        data.putString("data_media_item_id", mediaId)
        BundleCompat.putBinder(data, "data_callback_token", itemCallback)
        data.putBundle("data_options", options)
        this.sendMessage(
            messenger,
            3,
            data
        )
    }

    /**
     * Forwards the action to the expand controller for kind 12, otherwise to the interstitial
     * controller.
     */
    fun sendEvent(action: String?) {
        if (kind == 12) {
            (primary as ExpandAdController).sendEvent(action)
        } else {
            (primary as InterstitialAdController).sendEvent(action)
        }
    }

    /**
     * Drops both references; methods that cast either field to a non-null type throw after this.
     */
    fun clearReferences() {
        secondary = null
        primary = null
    }

    /**
     * The cast only checks that primary is a w_2; the result is INTERSTITIAL whatever that object
     * holds.
     */
    override fun getType(): BaseActivityController.Type {
        primary as w_2
        return BaseActivityController.Type.INTERSTITIAL
    }

    /**
     * Null stats are ignored. The zzio in secondary, when present, is attached before the stats,
     * and the built zziv goes to the BillingBroadcastManager in primary, which the kind-19
     * constructor sets up; any Throwable is caught, so logging never passes an error to the
     * caller.
     */
    fun logBillingStats(stats: zzic?) {
        if (stats != null) {
            try {
                val builder = zziv.zzv()
                val logContext = secondary as zzio?
                if (logContext != null) {
                    builder.zzk(logContext)
                }
                builder.zzj(stats)
                (primary as BillingBroadcastManager).log(builder.zzc() as zziv)
            } catch (e: Throwable) {
                zzb.zzk("BillingLogger", "Unable to log.")
            }
        }
    }

    /**
     * Mirrors logBillingStats but adds a zzhy event through zzi instead of stats through zzj.
     */
    fun logBillingEvent(event: zzhy?) {
        if (event != null) {
            try {
                val builder = zziv.zzv()
                val logContext = secondary as zzio?
                if (logContext != null) {
                    builder.zzk(logContext)
                }
                builder.zzi(event)
                (primary as BillingBroadcastManager).log(builder.zzc() as zziv)
            } catch (e: Throwable) {
                zzb.zzk("BillingLogger", "Unable to log.")
            }
        }
    }

    @Throws(RemoteException::class)
    fun sendMessage(
        replyTo: Messenger?,
        what: Int,
        data: Bundle?,
    ) {
        // Message.obtain takes a pooled Message; arg1 is always 1 and the data Bundle is attached
        // as given. The message goes to the Messenger in secondary, built around a binder by the
        // kind-1 constructor; send throws RemoteException when the process behind that binder is
        // gone.
        val msg = Message.obtain()
        msg.what = what
        msg.arg1 = 1
        msg.data = data
        msg.replyTo = replyTo
        (secondary as Messenger).send(msg)
    }

    /**
     * Builds the name-to-class map once and caches it in primary; later calls reuse it, including
     * an empty map cached after a metadata failure, so the lookup is not tried again.
     */
    fun findBackendFactory(backendName: String?): CctBackendFactory? {
        if (primary as Map<*, *>? == null) {
            val context = secondary as Context
            var bundle: Bundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Reads the metadata declared on this app's TransportBackendDiscovery service
                    // component.
                    val serviceInfo = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java),
                        128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val backends: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                backends = Collections.emptyMap()
            } else {
                val found = HashMap<String, String>()
                // Each String value under a key starting with backend: is split on commas, and
                // every trimmed, non-empty name maps to the key without that prefix. Example: key
                // backend:com.x.Factory with value "cct, legacy" maps both cct and legacy to
                // com.x.Factory; when one name sits under two keys, the key visited last wins.
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    if (value is String && key.startsWith("backend:")) {
                        for (part in value.split(",")) {
                            val name = part.trim()
                            if (name.isNotEmpty()) {
                                // substring(8) drops the eight characters of backend:.
                                found[name] = key.substring(8)
                            }
                        }
                    }
                }
                backends = found
            }
            primary = backends
        }
        // An unknown or null name returns null before any reflection.
        val className = (primary as Map<*, *>)[backendName] as String? ?: return null
        // Loads the class and calls its no-argument constructor; each listed reflection failure is
        // logged with the class name and yields null.
        return try {
            Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", className), e)
            null
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e)
            null
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", className), e)
            null
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e)
            null
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", className), e)
            null
        }
    }

    /**
     * Passes the container and the Rect in secondary, which may be null, to the ResizeController
     * in primary.
     */
    override fun onCloseClicked(container: AdContainer) {
        (primary as ResizeController).a(container, secondary as Rect?)
    }

    /**
     * Kind 26 starts with an empty ArrayList in primary and an empty string in secondary, kind 27
     * with an empty HashMap in primary; any other kind leaves both fields null.
     */
    constructor(kind: Int) : this(kind, null, null) {
        if (kind == 26) {
            secondary = ""
            primary = ArrayList<Any?>()
        } else if (kind == 27) {
            primary = HashMap<Any?, Any?>()
        }
    }

    /**
     * Kind 2; the second argument goes to primary and the first to secondary.
     */
    constructor(manager: AccountManager, resources: AuthenticatorStrings) : this(
        2,
        resources,
        manager
    )

    constructor(metadata: GameSession, sender: GameMessageSender) : this(
        4,
        sender,
        metadata
    )

    constructor(mapper: UserMapper, persistence: UserPersistence) : this(
        9,
        persistence,
        mapper
    )

    constructor(dao: NotificationDao, mapper: NotificationMapper) : this(
        6,
        mapper,
        dao
    )

    /**
     * The argument is ignored; the result is a kind-18 adapter with both fields null.
     */
    constructor(marker: Any?) : this(18, null, null)

    /**
     * Stores the value in secondary under the given kind with primary null; kinds 26 and 27 built
     * this way skip the setup done by the single-argument constructor.
     */
    constructor(value: Any?, kind: Int) : this(kind, null, value)

    constructor(api: GameSummaryApi, mapper: GameSummaryMapper) : this(
        7,
        mapper,
        api
    )

    /**
     * Kind 3 with the component in secondary.
     */
    constructor(component: AppComponent?) : this(component as Any?, 3)

    constructor(dispatcher: EventDispatcher, timer: QuestionTimer) : this(
        5,
        timer,
        dispatcher
    )

    /**
     * Kind 19, used by the billing log methods: a BillingBroadcastManager built from the context
     * goes to primary and the optional zzio to secondary.
     */
    constructor(context: Context?, logContext: zzio?) : this(19, BillingBroadcastManager(context), logContext)

    /**
     * Kind 20, used for register and unregister: the context goes to secondary, and primary is
     * filled in the body because the receiver is built with this, which cannot be passed in the
     * delegation call.
     */
    constructor(context: Context?, listener: PurchasesListener?, adapter: AppServiceAdapter?) : this(
        20,
        null,
        context
    ) {
        primary = BillingBroadcastReceiver(this, listener, adapter)
    }

    constructor(profileUseCase: ProfileUseCase?, userUseCase: UserUseCase?) : this(
        8,
        userUseCase,
        profileUseCase
    )

    constructor(first: ComponentEntry?, second: ComponentEntry?) : this(
        10,
        second,
        first
    )

    constructor(listener: CustomEventBannerListener?, adapter: BannerAdapter?) : this(
        11,
        adapter,
        listener
    )

    constructor(registry: ServiceRegistry?) : this(
        0,
        null,
        registry
    )

    /**
     * Kind 21 keeps a CountDownLatch with count 1 in primary, then submits a FutureTask wrapping a
     * b0_2 built from this adapter and the callback to the executor returned by t_2.c().
     */
    constructor(callback: s_2?) : this(
        21,
        CountDownLatch(1),
        null
    ) {
        t_2.c().execute(FutureTask(com.facebook.internal.b0_2(0, this, callback)))
    }

    /**
     * Kind 25 with the context in secondary.
     */
    constructor(context: Context?) : this(
        25,
        null,
        context
    )

    /**
     * Kind 1, used by the messaging methods: the binder is wrapped in the Messenger that
     * sendMessage sends through, and options go to primary.
     */
    constructor(binder: IBinder?, options: Bundle?) : this(
        1,
        options,
        Messenger(binder)
    )
}
