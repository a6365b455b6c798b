/*
 * Starts a Play Billing purchase and queries product details by working directly on the client's
 * internal BillingClientWrapper. launchBillingFlow first checks the products in the holder, then
 * fills a BillingFlowParams and its SubscriptionUpdateParams. Next it checks the wrapper's
 * connection, listener and feature flags, builds the buy-intent Bundle and runs a callable on the
 * wrapper's executor, waiting at most 5000 ms. When the response code is 0, it starts
 * ProxyBillingActivity with the returned pending intent. Every failure after validation is logged
 * through the wrapper's adapter and usually also passed to reportResult, and then the method
 * returns. queryProductDetails hands its failures to a listener built from the supplier instead of
 * reporting them, and both methods cast the client to BillingClientWrapper.
 */
package app.billing

import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.media.o_2
import android.text.TextUtils
import androidx.core.view.inputmethod.a_2
import app.data.BillingCallable
import com.android.billingclient.api.ProxyBillingActivity
import com.google.android.gms.internal.play_billing.zzaf
import com.google.android.gms.internal.play_billing.zzak
import com.google.android.gms.internal.play_billing.zzb
import helpers.f_2
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.CancellationException
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import playbilling.BillingClient
import playbilling.BillingClientWrapper
import playbilling.BillingConstants
import playbilling.BillingFlowParams
import playbilling.BuyIntentCallable
import playbilling.ProductDetailsParams
import playbilling.PurchasesReceiver
import playbilling.SubscriptionUpdateParams

/**
 * Play Billing's own code, which the decompiled app carried inline, moved aside unchanged from
 * [BillingFlowLauncher.launchBillingFlow] and [ProductDetailsQueryListener.onBillingSetupFinished].
 * It runs on the library's internals (BillingClientWrapper, the zz* classes), which no served
 * package has, so this file stays out of the build. In the build those two classes call the public
 * API of the Play Billing stand-in (stubs/services) instead.
 */
class PlayBillingInternals {

    /**
     * Holds both entry points as static functions, so Java callers reach them as
     * PlayBillingInternals.launchBillingFlow and PlayBillingInternals.queryProductDetails without
     * an instance.
     */
    companion object {

        /**
         * Takes the client, the activity and the product params from the holder. It returns
         * silently while the client isn't ready. An empty list, a null entry, mixed product types
         * or mixed package names throw IllegalArgumentException, and all of these checks run
         * before anything is logged or reported.
         */
        @JvmStatic
        fun launchBillingFlow(
            holder: LaunchBillingHolder
        ) {
            if (!holder.client.isReady) {
                return
            }

            var productParamsList = holder.params

            // Works on a copy of the holder's params, so the checks and everything that reads
            // productDetailsList later see the same entries.
            var productDetailsList = ArrayList(productParamsList)
            var containsOneItem = !productDetailsList.isEmpty()
            if (!containsOneItem) {
                throw IllegalArgumentException("Details of the products must be provided.")
            }
            // The first entry is the reference. Every later entry must have its product type or be
            // play_pass_subs. For example, [subs, inapp] throws and [subs, play_pass_subs] passes,
            // but [play_pass_subs, subs] throws because only later entries get the exemption.
            var productDetailsParams = productDetailsList.get(0)
            for (i in 0 until productDetailsList.size) {
                var productDetailsParamsList = productDetailsList.get(i)
                if (productDetailsParamsList == null) {
                    throw IllegalArgumentException("ProductDetailsParams cannot be null.")
                }
                if (i != 0) {
                    var productDetails = productDetailsParamsList.productDetails
                    if (!productDetails.productType.equals(productDetailsParams.productDetails.productType) && !productDetails.productType.equals("play_pass_subs")) {
                        throw IllegalArgumentException("All products should have same ProductType.")
                    }
                }
            }
            // optString gives an empty string for a missing key, so entries that all lack
            // packageName still pass. The check is skipped whenever the first entry or the entry
            // being tested is play_pass_subs, and index 0 is compared with itself.
            var packageName = productDetailsParams.productDetails.json.optString("packageName")
            for (productDetailsParamsList in productDetailsList) {
                if (!productDetailsParams.productDetails.productType.equals("play_pass_subs") && !productDetailsParamsList.productDetails.productType.equals("play_pass_subs") && !packageName.equals(productDetailsParamsList.productDetails.json.optString("packageName"))) {
                    throw IllegalArgumentException("All products must have the same package name.")
                }
            }

            var builder = BillingFlowParams()

            // Reads the first product's JSON. A non-empty packageName here alone makes
            // hasExtraParams true further down, so such a launch needs supportsExtraParams.
            var hasPackageName = containsOneItem && !productDetailsList[0].productDetails.json.optString("packageName").isEmpty()
            builder.hasPackageName = hasPackageName
            builder.accountId = null
            builder.obfuscatedProfileId = null

            var updateSKU = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null)
            var updateVerification = !TextUtils.isEmpty(null)

            if (updateSKU && updateVerification) {
                throw IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.")
            }

            var updateParamsBuilder = SubscriptionUpdateParams()
            updateParamsBuilder.oldPurchaseToken  = null
            updateParamsBuilder.replacementMode = 0
            updateParamsBuilder.prorationMode = 0
            updateParamsBuilder.originalTransactionId = null

            builder.subscriptionUpdateParams = updateParamsBuilder
            builder.oldSkus = ArrayList<Any?>()
            builder.isOfferPersonalized = false
            builder.productDetailsParamsList = zzaf.zzj(productDetailsList)

            var billingClient = holder.client
            var activity = holder.activity
            // The cast throws ClassCastException for any other BillingClient implementation.
            var billingClientWrapper = billingClient as BillingClientWrapper

            // A purchases listener has to be registered before a purchase can be started
            if (billingClientWrapper.broadcastManager == null || (billingClientWrapper.broadcastManager.receiver as PurchasesReceiver).listener == null) {
                // This path logs event 12 but never calls reportResult, so whatever waits on the
                // wrapper's result hears nothing.
                billingClientWrapper.adapter.logBillingEvent(f_2.t(12, 2, BillingConstants.LISTENER_MISSING))
                return
            }

            // Unlike the silent return at the top, this readiness failure is both logged with
            // event 2 and reported as SERVICE_DISCONNECTED.
            if (!billingClientWrapper.isReady) {
                var disconnected = BillingConstants.SERVICE_DISCONNECTED
                billingClientWrapper.adapter.logBillingEvent(f_2.t(2, 2, disconnected))
                billingClientWrapper.reportResult(disconnected)
                return
            }

            // Copies builder.oldSkus. Its size drives the multi-item gate and the choice between
            // the two branches that fill the bundle.
            var oldSkusAndPurchaseVerificationData = ArrayList<Any?>()
            oldSkusAndPurchaseVerificationData.addAll(builder.oldSkus)

            var mProductDetailsParamsList = builder.productDetailsParamsList
            StringUtils.checkRemovedCast(zzak.zza(oldSkusAndPurchaseVerificationData, null))
            var params = zzak.zza(mProductDetailsParamsList, null) as ProductDetailsParams
            var mSkuDetailsToken = params.productDetails.sku
            var productType = params.productDetails.productType

            // The feature gates run in this order: subscriptions, extra params, multi-item,
            // product details. Only the first one that fails is logged and reported, with its own
            // event number (9, 18, 19, 20) and its own BillingConstants value.
            if (productType.equals("subs") && !billingClientWrapper.supportsSubscriptions) {
                zzb.zzk("BillingClient", "Current client doesn't support subscriptions.")
                billingClientWrapper.adapter.logBillingEvent(f_2.t(9, 2, BillingConstants.SUBSCRIPTIONS_NOT_SUPPORTED))
                billingClientWrapper.reportResult(BillingConstants.SUBSCRIPTIONS_NOT_SUPPORTED)
                return
            }

            var subscriptionUpdateParams = builder.subscriptionUpdateParams
            // Any account id, profile id, original transaction id, non-zero replacement or
            // proration mode, package name or personalized-offer flag counts. For example, a
            // packageName in the first product's JSON alone makes this true.
            var hasExtraParams = builder.accountId != null || builder.obfuscatedProfileId != null || (subscriptionUpdateParams.originalTransactionId as String?) != null || subscriptionUpdateParams.replacementMode != 0 || subscriptionUpdateParams.prorationMode != 0 || builder.hasPackageName || builder.isOfferPersonalized
            if (hasExtraParams && !billingClientWrapper.supportsExtraParams) {
                zzb.zzk("BillingClient", "Current client doesn't support extra params for buy intent.")
                billingClientWrapper.adapter.logBillingEvent(f_2.t(18, 2, BillingConstants.EXTRA_PARAMS_NOT_SUPPORTED))
                billingClientWrapper.reportResult(BillingConstants.EXTRA_PARAMS_NOT_SUPPORTED)
                return
            }

            if (oldSkusAndPurchaseVerificationData.size > 1 && !billingClientWrapper.supportsMultiItem) {
                zzb.zzk("BillingClient", "Current client doesn't support multi-item purchases.")
                billingClientWrapper.adapter.logBillingEvent(f_2.t(19, 2, BillingConstants.MULTI_ITEM_NOT_SUPPORTED))
                billingClientWrapper.reportResult(BillingConstants.MULTI_ITEM_NOT_SUPPORTED)
                return
            }
            if (!mProductDetailsParamsList.isEmpty() && !billingClientWrapper.supportsProductDetails) {
                zzb.zzk("BillingClient", "Current client doesn't support purchases with ProductDetails.")
                billingClientWrapper.adapter.logBillingEvent(f_2.t(20, 2, BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED))
                billingClientWrapper.reportResult(BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED)
                return
            }

            var future: Future<*>?
            var failureEvent: Int
            // There are two dispatch paths. With extra-params support, a full bundle goes to
            // BuyIntentCallable and a failure without a response bundle logs event 78. Without it,
            // a BillingCallable with mode 1 runs and the fallback event is 80.
            if (billingClientWrapper.supportsExtraParams) {
                var enablePendingPurchases = billingClientWrapper.pendingPurchasesEnabled
                var usePlayBilling = billingClientWrapper.alternativeBillingEnabled
                // The bundle always carries playBillingLibraryVersion. Every other key below is
                // added only when its value is set or its flag is true.
                var bundle = StringUtils.newStringBundle("playBillingLibraryVersion", billingClientWrapper.libraryVersion)
                // prorationMode takes precedence over replacementMode, and both write the same
                // prorationMode key. For example, proration 0 and replacement 2 store 2, while
                // both 0 leave the key out.
                var sif = subscriptionUpdateParams.prorationMode
                if (sif != 0) {
                    bundle.putInt("prorationMode", sif)
                } else {
                    var currentFragment = subscriptionUpdateParams.replacementMode
                    if (currentFragment != 0) {
                        bundle.putInt("prorationMode", currentFragment)
                    }
                }
                if (!TextUtils.isEmpty(builder.accountId)) {
                    bundle.putString("accountId", builder.accountId)
                }
                if (!TextUtils.isEmpty(builder.obfuscatedProfileId)) {
                    bundle.putString("obfuscatedProfileId", builder.obfuscatedProfileId)
                }
                var isOfferPersonalized = builder.isOfferPersonalized
                if (isOfferPersonalized) {
                    bundle.putBoolean("isOfferPersonalizedByDeveloper", true)
                }
                var mInAppPurchaseToken = !TextUtils.isEmpty(null)
                if (mInAppPurchaseToken) {
                    bundle.putStringArrayList("skusToReplace", ArrayList(Arrays.asList(*arrayOf<String?>(null))))
                }
                if (!TextUtils.isEmpty(builder.subscriptionUpdateParams.oldPurchaseToken as String?)) {
                    bundle.putString("oldSkuPurchaseToken", builder.subscriptionUpdateParams.oldPurchaseToken as String?)
                }
                var mInAppDataSignature = !TextUtils.isEmpty(null)
                if (mInAppDataSignature) {
                    bundle.putString("oldSkuPurchaseId", null)
                }
                if (!TextUtils.isEmpty(builder.subscriptionUpdateParams.originalTransactionId as String?)) {
                    bundle.putString("originalExternalTransactionId", builder.subscriptionUpdateParams.originalTransactionId as String?)
                }
                var paymentsPurchaseParams = !TextUtils.isEmpty(null)
                if (paymentsPurchaseParams) {
                    bundle.putString("paymentsPurchaseParams", null)
                }
                if (enablePendingPurchases) {
                    bundle.putBoolean("enablePendingPurchases", true)
                }
                var mPurchasesUpdatedListener = usePlayBilling
                if (mPurchasesUpdatedListener) {
                    bundle.putBoolean("enableAlternativeBilling", true)
                }
                if (!oldSkusAndPurchaseVerificationData.isEmpty()) {
                    var arrayList2: ArrayList<String> = ArrayList()
                    var arrayList3: ArrayList<String> = ArrayList()
                    var arrayList4: ArrayList<String> = ArrayList()
                    var arrayList5: ArrayList<String> = ArrayList()
                    var arrayList6: ArrayList<String> = ArrayList()
                    var iterator = oldSkusAndPurchaseVerificationData.iterator()
                    if (iterator.hasNext()) {
                        StringUtils.checkRemovedCast(iterator.next())
                        throw NullPointerException()
                    }
                    if (!arrayList2.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", arrayList2)
                    }
                    if (oldSkusAndPurchaseVerificationData.size > 1) {
                        var arrayList7: ArrayList<String> = ArrayList(oldSkusAndPurchaseVerificationData.size - 1)
                        var arrayList: ArrayList<String> = ArrayList(oldSkusAndPurchaseVerificationData.size - 1)
                        if (1 < oldSkusAndPurchaseVerificationData.size) {
                            StringUtils.checkRemovedCast(oldSkusAndPurchaseVerificationData.get(1))
                            throw NullPointerException()
                        }
                        bundle.putStringArrayList("additionalSkus", arrayList7)
                        bundle.putStringArrayList("additionalSkuTypes", arrayList)
                    }
                } else {
                    // Without old SKUs, the keys come from the product details list. For [A, B,
                    // C], SKU_OFFER_ID_TOKEN_LIST gets three offer tokens, while additionalSkus
                    // and additionalSkuTypes get only B and C because index 0 is skipped, which is
                    // why those two lists start with capacity size - 1. Tokens and doc ids are
                    // added only when non-empty.
                    var arrayList8: ArrayList<String> = ArrayList(mProductDetailsParamsList.size - 1)
                    var arrayList9: ArrayList<String> = ArrayList(mProductDetailsParamsList.size - 1)
                    var arrayList10: ArrayList<String> = ArrayList()
                    var arrayList11: ArrayList<String> = ArrayList()
                    var arrayList12: ArrayList<String> = ArrayList()
                    for (n in 0 until mProductDetailsParamsList.size) {
                        var detailsParams = mProductDetailsParamsList.get(n) as ProductDetailsParams
                        var productDetails = detailsParams.productDetails
                        if (!productDetails.skuDetailsToken.isEmpty()) {
                            arrayList10.add(productDetails.skuDetailsToken)
                        }
                        arrayList11.add(detailsParams.offerToken)
                        if (!TextUtils.isEmpty(productDetails.serializedDocId)) {
                            arrayList12.add(productDetails.serializedDocId)
                        }
                        if (n > 0) {
                            arrayList8.add((mProductDetailsParamsList.get(n) as ProductDetailsParams).productDetails.sku)
                            arrayList9.add((mProductDetailsParamsList.get(n) as ProductDetailsParams).productDetails.productType)
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", arrayList11)
                    if (!arrayList10.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", arrayList10)
                    }
                    if (!arrayList12.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", arrayList12)
                    }
                    if (!arrayList8.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", arrayList8)
                        bundle.putStringArrayList("additionalSkuTypes", arrayList9)
                    }
                }
                // SKU_OFFER_ID_TOKEN_LIST is set only in the product-details branch. A client
                // without supportsPriceChange therefore stops there with
                // OFFER_TOKEN_NOT_SUPPORTED, and that happens after the bundle has already been
                // built.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !billingClientWrapper.supportsPriceChange) {
                    billingClientWrapper.adapter.logBillingEvent(f_2.t(21, 2, BillingConstants.OFFER_TOKEN_NOT_SUPPORTED))
                    billingClientWrapper.reportResult(BillingConstants.OFFER_TOKEN_NOT_SUPPORTED)
                    return
                }
                var hasSkuPackageName: Boolean
                // hasSkuPackageName follows params' JSON and chooses between task 15 and the
                // fallbacks in dispatchTask.
                if (!TextUtils.isEmpty(params.productDetails.json.optString("packageName"))) {
                    bundle.putString("skuPackageName", params.productDetails.json.optString("packageName"))
                    hasSkuPackageName = true
                } else {
                    hasSkuPackageName = false
                }
                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null)
                }

                // If the activity was started with a PROXY_PACKAGE extra, its name and versionName
                // are forwarded. An uninstalled package records "package not found" instead of
                // failing, and a null intent is only logged.
                var intent = activity.getIntent()

                if (intent == null) {
                    zzb.zzk("BillingClient", "Activity's intent is null.")
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    var proxyPackage = intent.getStringExtra("PROXY_PACKAGE")
                    bundle.putString("proxyPackage", proxyPackage)
                    try {
                        bundle.putString("proxyPackageVersion", billingClientWrapper.context.packageManager.getPackageInfo(proxyPackage, 0).versionName)
                    } catch (exc: PackageManager.NameNotFoundException) {
                        bundle.putString("proxyPackageVersion", "package not found")
                    }
                }

                // The first matching case wins: 17 if product details are supported and the list
                // is non-empty, else 15 if offer tokens are supported and skuPackageName was set,
                // else 9 if pending purchases are enabled, else 6. For example, no product-details
                // support, offer-token support and a package name give 15.
                var dispatchTask = if (billingClientWrapper.supportsProductDetails && !mProductDetailsParamsList.isEmpty()) 17 else if (billingClientWrapper.supportsOfferToken && hasSkuPackageName) 15 else if (billingClientWrapper.pendingPurchasesEnabled) 9 else 6
                future = billingClientWrapper.executeAsync(BuyIntentCallable(billingClientWrapper, dispatchTask, mSkuDetailsToken, productType, builder, bundle), 5000L, null, billingClientWrapper.executor)
                failureEvent = 78
            } else {
                future = billingClientWrapper.executeAsync(BillingCallable(billingClientWrapper, mSkuDetailsToken, productType, 1), 5000L, null, billingClientWrapper.executor)
                failureEvent = 80
            }
            // The get waits up to 5000 ms. A timeout or a cancellation reports TIMEOUT with event
            // 4, and any other exception reports SERVICE_DISCONNECTED with event 5.
            try {
                // A null future means executeAsync did not schedule the callable, which is
                // reported as SERVICE_DISCONNECTED with event 25.
                if (future == null) {
                    billingClientWrapper.adapter.logBillingEvent(f_2.t(25, 2, BillingConstants.SERVICE_DISCONNECTED))
                    billingClientWrapper.reportResult(BillingConstants.SERVICE_DISCONNECTED)
                    return
                }
                var bundle2 = future.get(5000L, TimeUnit.MILLISECONDS) as Bundle?
                var responseCode = zzb.zzb(bundle2, "BillingClient")
                var debugMessage = zzb.zzg(bundle2, "BillingClient")

                // Event 23 is logged when a response bundle came back. Event 78 or 80 is logged
                // when it is null, so the log shows which dispatch path failed.
                if (responseCode != 0) {
                    zzb.zzk("BillingClient", "Unable to buy item, Error response code: $responseCode")
                    var createBillingResult = BillingConstants.createBillingResult(responseCode, debugMessage)
                    var event = if (bundle2 != null) 23 else failureEvent
                    billingClientWrapper.adapter.logBillingEvent(f_2.t(event, 2, createBillingResult))
                    billingClientWrapper.reportResult(createBillingResult)
                    return
                }
                // On success the method only starts ProxyBillingActivity with the BUY_INTENT
                // pending intent and calls reportResult on no path. The !! throws if bundle2 is
                // null, and the catch below turns that into SERVICE_DISCONNECTED.
                var intent = Intent(activity, ProxyBillingActivity::class.java)
                intent.putExtra("BUY_INTENT", bundle2!!.getParcelable<Parcelable>("BUY_INTENT") as PendingIntent?)
                activity.startActivity(intent)
            } catch (e: TimeoutException) {
                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                billingClientWrapper.adapter.logBillingEvent(f_2.t(4, 2, BillingConstants.TIMEOUT))
                billingClientWrapper.reportResult(BillingConstants.TIMEOUT)
                return
            } catch (e: CancellationException) {
                zzb.zzl("BillingClient", "Time out while launching billing flow. Try to reconnect", e)
                billingClientWrapper.adapter.logBillingEvent(f_2.t(4, 2, BillingConstants.TIMEOUT))
                billingClientWrapper.reportResult(BillingConstants.TIMEOUT)
                return
            } catch (e2: Exception) {
                zzb.zzl("BillingClient", "Exception while launching billing flow. Try to reconnect", e2)
                billingClientWrapper.adapter.logBillingEvent(f_2.t(5, 2, BillingConstants.SERVICE_DISCONNECTED))
                billingClientWrapper.reportResult(BillingConstants.SERVICE_DISCONNECTED)
                return
            }
            var result = BillingConstants.OK
        }

        /**
         * The product details query of [ProductDetailsQueryListener] once the connection is up.
         */
        @JvmStatic
        fun queryProductDetails(billingClient: BillingClient, productDetails: ProductDetailsSupplier) {
                    // Query the product details as soon as the connection is up
                    val listener = a_2(productDetails, 8)
                    // The same cast as in launchBillingFlow, so a non-wrapper client throws
                    // ClassCastException before the listener is used.
                    val billingClientWrapper = billingClient as BillingClientWrapper
                    // Each of the three failure paths passes its BillingConstants value and a new
                    // empty list to listener.b. The caller therefore gets an empty list, not null,
                    // and these events use 7 as the second argument where the launch uses 2.
                    if (!billingClientWrapper.isReady) {
                        val disconnected = BillingConstants.SERVICE_DISCONNECTED
                        billingClientWrapper.adapter.logBillingEvent(f_2.t(2, 7, disconnected))
                        listener.b(disconnected, ArrayList<Any>())
                    } else if (!billingClientWrapper.supportsProductDetails) {
                        zzb.zzk("BillingClient", "Querying product details is not supported.")
                        val notSupported = BillingConstants.PRODUCT_DETAILS_NOT_SUPPORTED
                        billingClientWrapper.adapter.logBillingEvent(f_2.t(20, 7, notSupported))
                        listener.b(notSupported, ArrayList<Any>())
                    } else if (billingClientWrapper.executeAsync(
                            BillingCallable(billingClientWrapper, productDetails.productsParams, listener, 2),
                            30000L,
                            o_2(billingClientWrapper, listener, 12),
                            billingClientWrapper.callbackHandler()
                        ) == null) {
                        // This runs only when executeAsync returned null; when scheduling
                        // succeeds, the callable takes the listener and nothing here calls it.
                        // clientState 0 or 3 gives SERVICE_DISCONNECTED and any other state gives
                        // SERVICE_UNAVAILABLE, so state 1 yields SERVICE_UNAVAILABLE.
                        val failure = if (billingClientWrapper.clientState != 0 && billingClientWrapper.clientState != 3) {
                            BillingConstants.SERVICE_UNAVAILABLE
                        } else {
                            BillingConstants.SERVICE_DISCONNECTED
                        }
                        billingClientWrapper.adapter.logBillingEvent(f_2.t(25, 7, failure))
                        listener.b(failure, ArrayList<Any>())
                    }
        }
    }
}
