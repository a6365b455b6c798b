/*
 * Lets one Runnable carry several unrelated jobs by pairing a task code with two untyped slots.
 * Each secondary constructor fixes the code and places its arguments in target and value, and
 * run() casts them back by that code.
 */
package android.support.v4.media

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import contextholder.ToolsConfig
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.firebase.crashlytics.FirebaseCrashlytics
import debugging.AdSettingsProvider

/**
 * Runnable that performs one of several unrelated tasks, selected by [type].
 */
class o_2(
    @JvmField var type: Int,
    @JvmField val target: Any?,
    @JvmField var value: Any?
) : Runnable {
    /**
     * Code 4 keeps the manager as target and the channel as value, matching the casts in run().
     */
    constructor(channel: NotificationChannel, manager: NotificationManager) : this(
        4,
        manager,
        channel
    )

    constructor(ctx: Context?, config: RequestConfiguration) : this(1, config, ctx)

    constructor(nativeToolsConfig: ToolsConfig, arg2: FirebaseCrashlytics) : this(
        2,
        arg2,
        nativeToolsConfig
    )

    constructor(configuration: ToolsConfig, debug: AdSettingsProvider) : this(3, debug, configuration)

    override fun run() {
        // Any code without a branch does nothing.
        when (type) {
            1 -> {
                // Here value holds the Context and target the configuration, the reverse of the
                // constructor's parameter order.
                MobileAds.initialize(value as Context?);
                MobileAds.setRequestConfiguration(target as RequestConfiguration);
            }

            2 -> {
                val firebaseCrashlytics = target as FirebaseCrashlytics
                value as ToolsConfig
                firebaseCrashlytics.setCrashlyticsCollectionEnabled(true);
            }

            3 -> {
                value as ToolsConfig
            }

            4 -> (target as NotificationManager).createNotificationChannel(value as NotificationChannel)

            24 -> {
                (value as Runnable).run();
                // notify needs this object's monitor, so a thread waiting on this instance wakes
                // only after the wrapped Runnable returns.
                synchronized(this) {
                    (this as java.lang.Object).notify();
                }
            }

            27 -> {
            }
        }
    }
}
