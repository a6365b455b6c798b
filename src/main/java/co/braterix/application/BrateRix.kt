/*
 * The Application that, on first creation, takes dependencies from the AppComponent and builds a
 * fixed set of four startup Runnables. It runs each of them after the framework's onCreate. A flag
 * lets initialize set tasks and adApplicationService only once.
 */
package co.braterix.application

import app.adform.AppContext
import app.adform.ViewHolder
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.support.v4.media.o_2
import co.braterix.account.usecase.AccountUseCase
import com.google.common.collect.ImmutableSet
import app.di.AppComponent
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import contextholder.ToolsConfig
import debugging.AdSettingsProvider
import ue.h_2
import we.b

class BrateRix : Application(), AppContext, b {
    private val component = h_2(AccountUseCase(this))
    private lateinit var adApplicationService: ViewHolder
    private var initialized = false

    /**
     * Reading this before initialize has run throws UninitializedPropertyAccessException.
     */
    lateinit var tasks: Set<Runnable>

    override fun a() = component.a()

    override fun onCreate() {
        initialize()
        // Runs after initialize, which has already called super.onCreate.
        tasks.forEach { task -> task.run() }
    }

    fun initialize() {
        if (initialized.not()) {
            initialized = true
            // The cast throws ClassCastException unless a() returns an AppComponent.
            with(a() as AppComponent) {
                val context = contextHolder.context
                com.facebook.appevents.c.d(context)
                tasks = ImmutableSet.of<Runnable>(
                    o_2(context, requestConfigurationProvider.get() as RequestConfiguration),
                    o_2(toolsConfigProvider.get() as ToolsConfig, adSettingsProvider.get() as AdSettingsProvider),
                    o_2(notificationChannelProvider.get() as NotificationChannel, notificationManagerProvider.get() as NotificationManager),
                    o_2(toolsConfigProvider.get() as ToolsConfig, crashlyticsProvider.get() as FirebaseCrashlytics)
                )
                adApplicationService = adApplicationServiceProvider.get() as ViewHolder
            }
        }
        // This sits outside the guard, so every call to initialize reaches Application.onCreate,
        // not only the first.
        super.onCreate()
    }

    /**
     * Throws if read before initialize has assigned the field.
     */
    override fun getAdApplicationService() = adApplicationService
}
