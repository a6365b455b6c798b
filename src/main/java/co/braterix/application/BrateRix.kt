package co.braterix.application

import app.adform.AppContext
import app.adform.ViewHolder
import android.app.Application
import android.support.v4.media.o_2
import co.braterix.account.usecase.AccountUseCase
import com.google.common.collect.ImmutableSet
import di.AppComponent
import ue.h_2
import we.b

class BrateRix : Application(), AppContext, b {
    private val component = h_2(AccountUseCase(this))
    private lateinit var adApplicationService: ViewHolder
    private var initialized = false

    lateinit var tasks: Set<Runnable>

    override fun a() = component.a()

    /**
     * initialize must run first because tasks is lateinit, and reading it unset throws.
     */
    override fun onCreate() {
        initialize()
        tasks.forEach { task -> task.run() }
    }

    /**
     * The flag skips setup on repeat calls, but super.onCreate still runs on every call.
     */
    fun initialize() {
        if (initialized.not()) {
            initialized = true
            with(a() as AppComponent) {
                val context = contextHolder.context
                com.facebook.appevents.c.d(context)
                // ImmutableSet keeps insertion order, so onCreate runs the tasks in the listed
                // order.
                tasks = ImmutableSet.of<Runnable>(
                    o_2(context, requestConfigurationProvider.get()),
                    o_2(toolsConfigProvider.get(), adSettingsProvider.get()),
                    o_2(notificationChannelProvider.get(), notificationManagerProvider.get()),
                    o_2(toolsConfigProvider.get(), crashlyticsProvider.get())
                )
                adApplicationService = adApplicationServiceProvider.get()
            }
        }
        super.onCreate()
    }

    fun getAdApplicationService() = adApplicationService
}
