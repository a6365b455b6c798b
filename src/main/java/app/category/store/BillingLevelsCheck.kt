/*
 * Probes which Play Billing API levels the store supports over the connection held in target, then
 * records the result on that connection's billing client and reports setup success or failure back
 * to the connection. It steps down from level 21 to 3, first for subscriptions and then for in-app
 * products, and a level counts as supported when the service answers 0. The answer of the last
 * in-app probe decides both the client's new state and whether setup is reported as OK.
 */
package app.category.store

import android.text.TextUtils
import app.billing.StringUtils
import billingclient.BillingConstants
import billingclient.ConnectionState
import com.google.android.gms.internal.play_billing.zzb
import java.util.concurrent.Callable

/**
 * Mode 11 of [BackgroundTask], moved out of it: Play Billing's check of the API levels that the
 * store supports, on the connection held in [target].
 */
class BillingLevelsCheck(val target: Any?) : Callable<Any?> {

    /**
     * Returns null in every case; the result reaches the caller only through the client fields and
     * onSetupResult.
     */
    override fun call(): Any? {
        val connectionStateImpl = target as ConnectionState
        // The closed flag is read under the connection's lock; a closed connection returns at
        // once, with no probe and no setup result.
        synchronized(connectionStateImpl.lock) {
            if (connectionStateImpl.isClosed) {
                return null
            }
        }
        val accountName: String? = null
        val accountsExtras = if (!TextUtils.isEmpty(accountName)) {
            StringUtils.newStringBundle("accountName", accountName)
        } else {
            null
        }
        // Starting at 3 rather than 0 means that an exception before any probe still ends in the
        // setup-error report.
        var response = 3
        var resultCode = 0
        try {
            val packageName = connectionStateImpl.billingClient.context.packageName

            // Subscription level
            var level = 21
            // Tries the highest level first: if levels 21 to 18 answer non-zero and 17 answers 0,
            // the loop stops with level 17 and subscriptions count as supported.
            while (true) {
                if (level < 3) {
                    // No level from 21 down to 3 answered 0, so level is set to 0, which is below
                    // the support threshold.
                    level = 0
                    break
                }
                response = if (accountsExtras == null) {
                    connectionStateImpl.billingClient.service!!
                        .zzv(level, packageName, "subs")
                } else {
                    connectionStateImpl.billingClient.service!!
                        .zzc(level, packageName, "subs", accountsExtras)
                }
                if (response == 0) {
                    zzb.zzj("BillingClient", "highestLevelSupportedForSubs: $level")
                    break
                }
                level--
            }
            connectionStateImpl.billingClient.subscriptionSupported = level >= 3
            when {
                level >= 3 -> resultCode = 1
                else -> {
                    zzb.zzj(
                        "BillingClient",
                        "In-app billing API does not support subscription on this device.",
                    )
                    resultCode = 9
                }
            }

            // In-app level
            var newLevel = 21
            // If no level answers 0, highestLevelInApp is left at whatever value it held before.
            while (newLevel >= 3) {
                response = if (accountsExtras == null) {
                    connectionStateImpl.billingClient.service!!
                        .zzv(newLevel, packageName, "inapp")
                } else {
                    connectionStateImpl.billingClient.service!!
                        .zzc(newLevel, packageName, "inapp", accountsExtras)
                }
                if (response == 0) {
                    connectionStateImpl.billingClient.highestLevelInApp = newLevel
                    zzb.zzj("BillingClient", "mHighestLevelSupportedForInApp: $newLevel")
                    break
                }
                newLevel--
            }
            // Each flag is a threshold test on one value: with highestLevelInApp 16, the flags for
            // 16, 15, 14, 9 and 6 become true and those for 20 and 17 false.
            connectionStateImpl.billingClient.apply {
                level20Supported = highestLevelInApp >= 20
                level17Supported = highestLevelInApp >= 17
                level16Supported = highestLevelInApp >= 16
                level15Supported = highestLevelInApp >= 15
                level14Supported = highestLevelInApp >= 14
                level9Supported = highestLevelInApp >= 9
                level6Supported = highestLevelInApp >= 6
                if (highestLevelInApp < 3) {
                    zzb.zzk(
                        "BillingClient",
                        "In-app billing API version 3 is not supported on this device.",
                    )
                    resultCode = 36
                }
                // Here response is the in-app loop's last answer, so the subscription result has
                // no effect on state or service.
                if (response == 0) {
                    state = 2
                    val listener = billing
                    if (listener != null) {
                        context.packageName
                        listener.onServiceConnected()
                    }
                } else {
                    state = 0
                    service = null
                }
            }
        } catch (e: Exception) {
            zzb.zzl(
                "BillingClient",
                "Exception while checking if billing is supported; try to reconnect",
                e,
            )
            // Clearing state and service here matches the non-zero branch above.
            connectionStateImpl.billingClient.state = 0
            connectionStateImpl.billingClient.service = null
            resultCode = 42
        }

        // The report depends only on response; resultCode is used just for the error event.
        if (response == 0) {
            connectionStateImpl.billingClient.appServiceAdapter.logBillingStats(helpers.f_2.u(6))
            connectionStateImpl.onSetupResult(BillingConstants.SETUP_OK)
        } else {
            connectionStateImpl.billingClient.appServiceAdapter.logBillingEvent(
                helpers.f_2.t(resultCode, 6, BillingConstants.SETUP_ERROR)
            )
            connectionStateImpl.onSetupResult(BillingConstants.SETUP_ERROR)
        }
        return null
    }
}
