package app.category.store

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.text.TextUtils
import android.util.Base64
import android.view.View
import app.billing.StringUtils
import app.categories.CategoryLevelDaoImpl
import app.categorystats.dao.CategoryStatisticsDao2
import app.data.UserDao2
import app.data.facebook.UserDao
import app.data.voucher.VoucherDaoImpl
import app.database.UpsertDaoImpl
import app.notifications.model.CartDao
import app.userdata.UserDaoImpl
import billingclient.BillingConstants
import billingclient.ConnectionState
import com.google.android.gms.internal.play_billing.zzb
import friend.FriendDao2
import prisano.InvitationDao
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection
import java.util.concurrent.Callable

/**
 * A [Callable] whose job is picked by [mode]: modes 0 to 10 run a DAO's prepared statement in a
 * transaction, 11 checks the supported billing API levels, 12 snapshots a view as Base64 JPEG and
 * any other mode loads a bitmap from the URL held in [target].
 */
class BackgroundTask(
    val target: Any?,
    val mode: Int,
) : Callable<Any?> {

    // The view is only held weakly so the task does not keep it alive.
    constructor(view: View) : this(WeakReference(view), 12)

    /**
     * Each branch acquires a statement before opening the transaction. It releases the statement
     * in the outer finally, so the statement goes back even if begin, execute or end throws. The
     * delete commits only if setTransactionSuccessful is reached, and otherwise endTransaction
     * rolls it back.
     */
    fun runDeleteStatement() {
        when (mode) {
            0 -> run {
                val acquired = (target as CategoryDao2).__deletionAdapterOfCategoryEntity.acquire()
                try {
                    target.mDatabase.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.mDatabase.setTransactionSuccessful()
                    } finally {
                        target.mDatabase.endTransaction()
                    }
                } finally {
                    target.__deletionAdapterOfCategoryEntity.release(acquired)
                }
            }

            1 -> run {
                val acquired = (target as CategoryLevelDaoImpl).__preparedStmtOfDeleteById.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteById.release(acquired)
                }
            }

            2 -> run {
                val acquired = (target as CategoryStatisticsDao2).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            3 -> run {
                val acquired = (target as CartDao).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            4 -> run {
                val acquired = (target as UserDao).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            5 -> run {
                val acquired = (target as FriendDao2).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            6 -> run {
                val acquired = (target as UserDao2).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            7 -> run {
                val acquired = (target as InvitationDao).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            8 -> run {
                val acquired = (target as UpsertDaoImpl).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            9 -> run {
                val acquired = (target as UserDaoImpl).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }

            else -> run {
                val acquired = (target as VoucherDaoImpl).__preparedStmtOfDeleteAll.acquire()
                try {
                    target.__db.beginTransaction()
                    try {
                        acquired.executeUpdateDelete()
                        target.__db.setTransactionSuccessful()
                    } finally {
                        target.__db.endTransaction()
                    }
                } finally {
                    target.__preparedStmtOfDeleteAll.release(acquired)
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun call(): Any? {
        // Delete modes return Unit rather than null, so callers can tell them apart from the
        // billing mode's null.
        if (mode in 0..10) {
            runDeleteStatement()
            return Unit
        }
        if (mode == 11) {
            val connectionStateImpl = target as ConnectionState
            // The closed flag is read under the shared lock. A closed connection returns null
            // without probing the service or reporting any setup result.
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
            // Starting at 3 rather than 0 means an exception before any probe still takes the
            // SETUP_ERROR path below.
            var response = 3
            var resultCode = 0
            try {
                val packageName = connectionStateImpl.billingClient.context.packageName

                // Subscription level
                var level = 21
                // Levels are probed from 21 downward, and the first one answering 0 is the highest
                // supported. For example, if 21 to 18 fail and 17 answers 0, level is 17,
                // subscriptions are supported and resultCode is 1. If nothing down to 3 answers 0,
                // level becomes 0.
                while (true) {
                    if (level < 3) {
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
                // If no level from 21 to 3 answers 0, highestLevelInApp is never assigned here and
                // keeps whatever it held before.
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
                // Each flag is a threshold on one value. For example, highestLevelInApp 16 sets
                // the 16, 15, 14, 9 and 6 flags and clears the 20 and 17 flags.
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
                    // At this point response holds the last in-app probe. The subscription result
                    // therefore affects only subscriptionSupported and resultCode, not whether the
                    // connection counts as set up.
                    if (response == 0) {
                        state = 2
                        val listener = billing
                        if (listener != null) {
                            context.packageName
                            listener.onServiceConnected()
                        }
                    } else {
                        // State 0 and a null service leave the client as not connected.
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
                // This resets the client exactly like a failed probe. Code 42 is reported below
                // only when response is non-zero.
                connectionStateImpl.billingClient.state = 0
                connectionStateImpl.billingClient.service = null
                resultCode = 42
            }

            if (response == 0) {
                // Success and failure both go through onSetupResult, so exactly one result is
                // delivered per call that gets past the closed check.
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
        if (mode == 12) {
            val view = (target as WeakReference<*>).get() as View?
            var base64 = ""
            // Bitmap.createBitmap rejects zero width or height. A collected view or an unlaid-out
            // view therefore yields an empty string instead of throwing.
            if (view != null && view.width != 0 && view.height != 0) {
                val createBitmap = Bitmap.createBitmap(
                    view.width,
                    view.height,
                    Bitmap.Config.RGB_565,
                )
                view.draw(Canvas(createBitmap))
                val bytes = ByteArrayOutputStream().run {
                    // A quality of 10 out of 100 trades detail for a much shorter Base64 string.
                    createBitmap.compress(Bitmap.CompressFormat.JPEG, 10, this)
                    this
                }
                // Flag 2 is NO_WRAP, so the result has no line breaks.
                base64 = Base64.encodeToString(bytes.toByteArray(), 2)
            }
            return base64
        }
        // Any remaining mode needs target to be a URL string. The call blocks on network I/O, and
        // Android throws if it runs on the main thread. An IOException propagates to the caller.
        val connection: URLConnection = URL(target as String).openConnection() as HttpURLConnection
        connection.doInput = true
        connection.connect()
        // decodeStream returns null when the response body is not a decodable image.
        return BitmapFactory.decodeStream(connection.inputStream)
    }
}
