/*
 * Runs one of four background jobs through a single Callable: writing a user's type to the
 * database through a prepared update statement, or calling the billing service to query product
 * details in batches, consume a purchase, or make one further service call. The constructor chosen
 * fixes which job runs: the DAO constructor always sets mode 0, while the client constructor takes
 * the mode from its caller. Every job reads its inputs from the same three untyped fields, so call
 * casts them according to mode. The product and consume jobs hand their outcome to a listener and
 * return null instead of returning it.
 */
package app.data

import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import androidx.sqlite.db.SupportSQLiteStatement
import co.braterix.account.usecase.AccountUseCase
import co.braterix.user.UserType
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.gms.internal.play_billing.zzx
import org.json.JSONException
import w6.a0_2
import w6.j_2
import w6.o_2
import w6.t_2
import w6.u_2
import java.util.ArrayList
import java.util.concurrent.Callable

/**
 * Background task that either updates a stored user's type (mode 0)
 * or runs a call against the Play Billing service, selected by [mode].
 */
class BillingCallable private constructor(
        private val mode: Int,
        private val data: Any?,
        private val argument: Any?,
        private val target: Any?
) : Callable<Any?> {

    /**
     * Stores the client in data; mode must not be 0, since call would then cast target to UserDao2
     * and fail. Mode 1 expects two Strings, mode 2 a u_2 and an a_2 listener, and any other mode a
     * j_2 and an AccountUseCase.
     */
    constructor(client: w6.b, argument: Any?, target: Any?, mode: Int) : this(mode, client, argument, target)

    /**
     * Always selects mode 0, placing the type in data, the user id in argument and the DAO in
     * target.
     */
    constructor(dao: UserDao2, type: UserType, userId: String?) : this(0, type, userId, dao)

    @Throws(RemoteException::class)
    override fun call(): Any? {
        // Modes 0, 1 and 2 have their own branches; every other value, negative ones included,
        // falls to the purchase-consume branch.
        return when (mode) {
            0 -> {
                // The statement comes from the DAO's shared statement holder and must be handed
                // back through release in the outer finally, even when the update throws.
                val _stmt: SupportSQLiteStatement = (target as UserDao2).updateStatement.acquire()
                val _tmp: String? = (target as UserDao2).userTypeConverter.toStringValue(data as UserType)
                // The converted type fills the first placeholder and the user id the second; a
                // null value is bound as SQL NULL rather than skipped, so both placeholders are
                // always set.
                if (_tmp == null) {
                    _stmt.bindNull(1)
                } else {
                    _stmt.bindString(1, _tmp)
                }

                val _tmp_1: String? = argument as String?
                if (_tmp_1 == null) {
                    _stmt.bindNull(2)
                } else {
                    _stmt.bindString(2, _tmp_1)
                }

                // endTransaction runs in a finally and setTransactionSuccessful is reached only if
                // executeUpdateDelete returns, so a failed update is rolled back rather than
                // committed, and the exception still reaches the caller of call.
                try {
                    (target as UserDao2).database.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        (target as UserDao2).database.setTransactionSuccessful()
                    } finally {
                        (target as UserDao2).database.endTransaction()
                    }
                } finally {
                    (target as UserDao2).updateStatement.release(_stmt)
                }
                // The updated row count is discarded; this branch returns Unit.
                Unit

            }

            // Returns whatever the service call returns, passing the fixed value 3, the app's
            // package name, argument and target as given, and null.
            1 -> {
                (data as w6.b).n.zzf(
                        3,
                        (data as w6.b).l.packageName,
                        argument as String,
                        target as String,
                        null
                )
            }

            2 -> {
                // Queries product details
                val client = data as w6.b
                val params = argument as u_2
                val listener = target as androidx.core.view.inputmethod.a_2
                val productDetailsList = ArrayList<o_2>()
                val productType = params.a()
                val products = params.a
                val size = products.size
                // start indexes the next unqueried product; responseCode and debugMessage carry
                // the result reported to the listener once the loop ends.
                var start = 0
                var responseCode = 0
                var debugMessage = ""
                // The service is queried in batches of at most 20 product ids
                while (true) {
                    // Reaching the end of the list means every chunk succeeded, so the result is 0
                    // with an empty message; an empty product list takes this exit on the first
                    // pass.
                    if (start >= size) {
                        responseCode = 0
                        break
                    }
                    // For 45 products the chunks are 0..20, 20..40 and 40..45: on the third pass
                    // next is 60, which exceeds 45, so end is clamped to 45.
                    val next = start + 20
                    val end = if (next > size) size else next
                    // Copies the sublist into its own list before the ids are read from it.
                    val chunk = ArrayList(products.subList(start, end))
                    val productIds = ArrayList<String>()
                    for (i in 0 until chunk.size) {
                        productIds.add((chunk[i] as t_2).a)
                    }
                    val bundle = Bundle()
                    bundle.putStringArrayList("ITEM_ID_LIST", productIds)
                    bundle.putString("playBillingLibraryVersion", client.i)
                    // Preset to 6 so that a thrown exception, a JSON decode failure, or a bundle
                    // with neither a details list nor a non-zero error code reports 6.
                    responseCode = 6
                    val response: Bundle? = try {
                        val service = client.n
                        // client.x selects the API version sent with the request: 20 when set, 17
                        // otherwise.
                        val apiVersion = if (!client.x) 17 else 20
                        val packageName = client.l.packageName
                        val version = client.i
                        if (TextUtils.isEmpty(null)) {
                            client.l.packageName
                        }
                        val extraParams = Bundle()
                        extraParams.putString("playBillingLibraryVersion", version)
                        extraParams.putBoolean("enablePendingPurchases", true)
                        extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS")
                        val offerIdTokens = ArrayList<String?>()
                        val serializedDocIds = ArrayList<String?>()
                        var hasFirstPartyProduct = false
                        var hasOfferIdToken = false
                        for (i in 0 until chunk.size) {
                            val product = chunk[i] as t_2
                            offerIdTokens.add(null)
                            hasOfferIdToken = hasOfferIdToken or !TextUtils.isEmpty(null)
                            // Each first_party product adds a null entry to the doc id list and
                            // sets the flag, so the doc id list is sent only when the chunk has at
                            // least one such product.
                            if (product.b.equals("first_party")) {
                                zzx.zzc(
                                        null,
                                        "Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products."
                                )
                                serializedDocIds.add(null)
                                hasFirstPartyProduct = true
                            }
                        }
                        if (hasOfferIdToken) {
                            extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens)
                        }
                        if (!serializedDocIds.isEmpty()) {
                            extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds)
                        }
                        if (hasFirstPartyProduct && !TextUtils.isEmpty(null)) {
                            extraParams.putString("accountName", null)
                        }
                        // The service reply becomes response; any exception while building or
                        // sending the request is caught below.
                        service.zzl(apiVersion, packageName, productType, bundle, extraParams)
                    } catch (e: Exception) {
                        zzb.zzl(
                                "BillingClient",
                                "queryProductDetailsAsync got a remote exception (try to reconnect).",
                                e
                        )
                        client.m.n(helpers.f_2.t(43, 7, a0_2.e))
                        debugMessage = "An internal error occurred."
                        break
                    }
                    // A null bundle ends the loop through the shared exit below with code 4 and
                    // the unavailable-item message.
                    if (response == null) {
                        zzb.zzk("BillingClient", "queryProductDetailsAsync got empty product details response.")
                        client.m.n(helpers.f_2.t(44, 7, a0_2.m))
                    } else {
                        // Without DETAILS_LIST the bundle's own error code decides: non-zero ends
                        // the loop with that code, zero ends it with the preset 6 and the bundle's
                        // message.
                        if (!response.containsKey("DETAILS_LIST")) {
                            val errorCode = zzb.zzb(response, "BillingClient")
                            debugMessage = zzb.zzg(response, "BillingClient")
                            if (errorCode != 0) {
                                zzb.zzk(
                                        "BillingClient",
                                        "getSkuDetails() failed for queryProductDetailsAsync. Response code: $errorCode"
                                )
                                client.m.n(helpers.f_2.t(23, 7, a0_2.a(errorCode, debugMessage)))
                                responseCode = errorCode
                                break
                            }
                            zzb.zzk(
                                    "BillingClient",
                                    "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync."
                            )
                            client.m.n(helpers.f_2.t(45, 7, a0_2.a(6, debugMessage)))
                            break
                        }
                        val detailsList = response.getStringArrayList("DETAILS_LIST")
                        if (detailsList != null) {
                            for (i in 0 until detailsList.size) {
                                val json = detailsList[i]
                                // One undecodable entry abandons the whole query: the listener is
                                // called here with code 6 and whatever was parsed so far, and the
                                // method returns early, skipping the final listener call.
                                val productDetails = try {
                                    o_2(json)
                                } catch (ee: JSONException) {
                                    zzb.zzl(
                                            "BillingClient",
                                            "Got a JSON exception trying to decode ProductDetails. \n Exception: ",
                                            ee
                                    )
                                    client.m.n(
                                            helpers.f_2.t(
                                                    47,
                                                    7,
                                                    a0_2.a(6, "Error trying to decode SkuDetails.")
                                            )
                                    )
                                    debugMessage = "Error trying to decode SkuDetails."
                                    listener.b(a0_2.a(responseCode, debugMessage), productDetailsList)
                                    return null
                                }
                                zzb.zzj("BillingClient", "Got product details: " + productDetails.toString())
                                productDetailsList.add(productDetails)
                            }
                            // Only a fully parsed chunk advances start and clears the message
                            // before the next pass.
                            start = next
                            debugMessage = ""
                            continue
                        }
                        // A details key holding a null list is handled like a null bundle.
                        zzb.zzk("BillingClient", "queryProductDetailsAsync got null response list")
                        client.m.n(helpers.f_2.t(46, 7, a0_2.m))
                    }
                    // Shared exit for a null bundle or a null list: code 4 with a fixed message.
                    debugMessage = "Item is unavailable for purchase."
                    responseCode = 4
                    break
                }
                // Every break from the loop leads here; the JSON failure path calls the listener
                // itself and returns instead.
                listener.b(a0_2.a(responseCode, debugMessage), productDetailsList)
                null
            }
            else -> {
                // Consumes a purchase
                val client = data as w6.b
                // The purchase token is read from the j_2's b field and is passed back to the
                // listener with every result.
                val purchaseToken = (argument as j_2).b
                val listener = target as AccountUseCase
                try {
                    zzb.zzj("BillingClient", "Consuming purchase with token: " + purchaseToken)
                    val responseCode: Int
                    val debugMessage: String
                    // client.s chooses between the bundle-based call with value 9 and the older
                    // call with value 3; since extraParamsSupported copies client.s, the library
                    // version is always added in this branch.
                    if (client.s) {
                        val service = client.n
                        val packageName = client.l.packageName
                        val extraParamsSupported = client.s
                        val version = client.i
                        val bundle = Bundle()
                        if (extraParamsSupported) {
                            bundle.putString("playBillingLibraryVersion", version)
                        }
                        val result = service.zze(9, packageName, purchaseToken, bundle)
                        // The code is read straight from RESPONSE_CODE, while the message is taken
                        // from the reply through zzb.zzg.
                        responseCode = result.getInt("RESPONSE_CODE")
                        debugMessage = zzb.zzg(result, "BillingClient")
                    } else {
                        // This path yields only a code, so the message is empty.
                        responseCode = client.n.zza(3, client.l.packageName, purchaseToken)
                        debugMessage = ""
                    }
                    val billingResult = a0_2.a(responseCode, debugMessage)
                    // Success and failure both reach onConsumeResponse with the same result; only
                    // a non-zero code also passes it to client.m.n.
                    if (responseCode == 0) {
                        zzb.zzj("BillingClient", "Successfully consumed purchase.")
                        listener.onConsumeResponse(billingResult, purchaseToken)
                    } else {
                        zzb.zzk(
                                "BillingClient",
                                "Error consuming purchase with token. Response code: $responseCode"
                        )
                        client.m.n(helpers.f_2.t(23, 4, billingResult))
                        listener.onConsumeResponse(billingResult, purchaseToken)
                    }
                } catch (e: Exception) {
                    // An exception from the service calls is answered with a0_2.g and the same
                    // token.
                    zzb.zzl("BillingClient", "Error consuming purchase!", e)
                    val error = a0_2.g
                    client.m.n(helpers.f_2.t(29, 4, error))
                    listener.onConsumeResponse(error, purchaseToken)
                }
                // Results go to the listener; this branch itself returns null.
                null
            }

        }

    }
}
