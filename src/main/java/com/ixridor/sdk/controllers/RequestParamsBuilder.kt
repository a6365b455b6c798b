/*
 * Turns the loader's load listener and device state into a nested JSON request body and a separate
 * GET parameter set with a random number. buildParams first copies the listener's values into the
 * loader's shared contractProperties and then reads them back to build top-level fields. It then
 * adds an "app" object, a "device" object and privacy fields read from default shared preferences.
 * A missing listener or master tag id stops the build with IllegalArgumentException. Most optional
 * values are left out rather than sent empty.
 */
package com.ixridor.sdk.controllers

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import com.ixridor.sdk.collections.MultiValueMap
import com.ixridor.sdk.network.builders.RequestPropertyBuilder2
import com.ixridor.sdk.network.entities.AdformEnum
import com.ixridor.sdk.network.entities.Dimen
import com.ixridor.sdk.network.entities.PointF
import com.ixridor.sdk.network.helpers.ContractProperties
import com.ixridor.sdk.network.mraid.properties.CombinedMraidProperty
import com.ixridor.sdk.network.mraid.properties.MraidCreativeDimensionsProperty
import com.ixridor.sdk.network.mraid.properties.MraidCustomDataProperty
import com.ixridor.sdk.network.mraid.properties.MraidKeywordsProperty
import com.ixridor.sdk.network.mraid.properties.MraidMasterTagProperty
import com.ixridor.sdk.network.mraid.properties.MraidMultiMapKeyValuesProperty
import com.ixridor.sdk.network.mraid.properties.MraidMultiMapSearchWordsProperty
import com.ixridor.sdk.network.mraid.properties.MraidPriceProperty
import com.ixridor.sdk.network.mraid.properties.MraidPublisherIdProperty
import com.ixridor.sdk.network.mraid.properties.MraidRandomNumberProperty
import com.ixridor.sdk.network.mraid.properties.MraidSdkVersionProperty
import com.ixridor.sdk.network.mraid.properties.RTBAdvertisingProperty
import com.ixridor.sdk.network.mraid.properties.RTBCarrierProperty
import com.ixridor.sdk.network.mraid.properties.RTBConnectionType
import com.ixridor.sdk.network.mraid.properties.RTBDeviceType
import com.ixridor.sdk.network.mraid.properties.RTBGeoProperty
import com.ixridor.sdk.network.mraid.properties.SimpleMraidProperty2
import com.ixridor.sdk.utils.AdSize
import request.properties.RequestPropertiesBuilder
import util.Logger
import java.util.Random

/**
 * An internal class used to write http request params into SDK request URL.
 */
class RequestParamsBuilder(val loader: AbsLoaderController) {

    /**
     * Fill all values to the current controller params builder.
     *
     * @return All params as [RequestPropertiesBuilder].
     * @throws IllegalArgumentException
     */
    fun buildParams(): RequestPropertiesBuilder {
        // The listener is required before any state is touched; without it nothing is written to
        // contractProperties.
        val listener = loader.loadListener
                ?: throw IllegalArgumentException("No parameter listener is provided!")
        val contractProperties = loader.contractProperties

        // These writes change the loader's contractProperties in place, so that object keeps the
        // values from the last build after this call returns.
        contractProperties.maxWidth = listener.getMasterTagId()
        contractProperties.maxHeight = listener.getExpandedMasterTagId()
        contractProperties.isExpanded = listener.isExpanded()
        contractProperties.placementType = listener.placementType
        contractProperties.size = listener.getAdSize()
        contractProperties.sizes = listener.getSupportedSizes()
        contractProperties.isMuted = listener.isMuted()
        contractProperties.minPrice = listener.getMinPrice()
        contractProperties.extras = listener.getExtras()

        // The display size is read here and is written later as the device "h" and "w" fields.
        val device: Dimen = Logger.getDisplaySize(listener.context)

        val packageName = listener.context.applicationContext.packageName

        val context = listener.context
                ?: throw IllegalArgumentException("Error getting request params. No context is provided.")
        // Despite its name, version holds the locale tag with underscores turned into hyphens,
        // e.g. "en_US" becomes "en-US", and is sent as accepted_languages.
        val version = context.resources.configuration.locale.toString().replace("_", "-")

        val builder =
                    RequestPropertiesBuilder(RequestPropertyBuilder2.Type.JSON)

                builder.isQuoteValues = true

                val maxWidth = contractProperties.maxWidth
                val maxHeight = contractProperties.maxHeight
                // When the placement is expanded, the expanded master tag id (stored in maxHeight)
                // is used; otherwise the normal one (stored in maxWidth) is used.
                val masterTagIdProperty = MraidMasterTagProperty(
                    if (contractProperties.isExpanded) maxHeight else maxWidth
                )
                // A connectorId of -1 means no id is set. The build aborts here, so no later
                // property is produced.
                if (masterTagIdProperty.connectorId != -1) {
                    builder.properties["master_tag_id"] = masterTagIdProperty
                } else {
                    throw IllegalArgumentException("No master tag id is set. Skipping further parameter generation.")
                }

                val bannerSize = contractProperties.size
                val sizes = contractProperties.sizes
                val creativeDimenProperty: MraidCreativeDimensionsProperty? =
                    if (contractProperties.isMuted) null else {
                        // One slot for the main banner size plus one for each supported size. For
                        // example, a banner and two supported sizes give count 3, with the banner
                        // at index 0.
                        val count = (if (bannerSize == null) 0 else 1) +
                                (if (sizes == null) 0 else sizes.size)
                        val size: Array<AdSize?> = arrayOfNulls<AdSize>(count)
                        var ptr = 0
                        if (bannerSize != null) {
                            size[ptr++] = bannerSize
                        }
                        sizes?.let {
                            for (i in sizes.indices) {
                                size[ptr++] = sizes[i]
                            }
                        }
                        // With no banner and no supported sizes the property stays null and
                        // creative_dimensions is left out.
                        if (count == 0)
                            null
                        else
                            MraidCreativeDimensionsProperty(size)
                    }
                creativeDimenProperty?.let {
                    builder.properties["creative_dimensions"] = it
                }
                val minPrice = contractProperties.minPrice
                // A minimum price of exactly 0.0 means no dynamic_price is sent.
                if (minPrice != 0.0) {
                    builder.properties["dynamic_price"] = MraidPriceProperty(minPrice)
                }
                val macros = contractProperties.extras
                // Macros are sent only when the extras map is non-null and has at least one entry.
                if (macros != null && !macros.isEmpty()) {
                    builder.properties["macros"] = MraidCustomDataProperty(macros)
                }
                builder.putStringProperty("version", "1.0")
                builder.putStringProperty("accepted_languages", version)
                builder.putStringProperty(
                    "type",
                    AdformEnum.PlacementType.getPlacementString(contractProperties.placementType)
                )
                val publisherProperty = MraidPublisherIdProperty()
                // publisher_id is added only for a positive id.
                if (publisherProperty.publisherId > 0) {
                    builder.properties["publisher_id"] = publisherProperty
                }
                builder.addProperty(loader.deviceIdProperty)
                builder.addProperty(MraidSdkVersionProperty())
                val keywords = listener.getKeywords()

                val keywordsProperty: MraidKeywordsProperty?
                keywordsProperty = if (keywords != null) {
                    val legalKeywords: MutableList<String?> = ArrayList()
                    for (k in keywords) {
                        // Keywords that are null, empty, or contain a comma or the first quote
                        // mark are dropped. For example, ["news", "a,b", ""] keeps only "news".
                        if (!(k.isNullOrEmpty() || k.contains(",") || k.contains(MraidKeywordsProperty.QUOTE_MARKS[0]))) {
                            legalKeywords.add(k)
                        }
                    }
                    // If no keyword survives the filter, the property is null.
                    if (legalKeywords.size == 0) null else MraidKeywordsProperty(legalKeywords)
                } else {
                    null
                }
                builder.addProperty(keywordsProperty)

            val keyValues = listener.getKeyValues()

            val keyValuesProperty: MraidMultiMapKeyValuesProperty?
            keyValuesProperty = if (keyValues != null) {
                val legalKeyValues = MultiValueMap.create<String, String>(HashMap())
                // Each key/value pair is checked on its own, so a key keeps only its valid values,
                // and a key whose values are all rejected disappears.
                if (keyValues.size() != 0) {
                    for (key in keyValues.keySet()) {
                        val values: Collection<String> = keyValues[key]
                        for (value in values) {
                            if (key.isNullOrEmpty() || key.contains(MraidMultiMapKeyValuesProperty.QUOTE_MARKS[0]) || value.isNullOrEmpty() || value.contains(
                                    MraidMultiMapKeyValuesProperty.QUOTE_MARKS[0]
                                )
                            ) {
                                continue
                            }
                            legalKeyValues.put(key, value)
                        }
                    }
                }
                // An input map whose pairs are all rejected gives null, just like a null input.
                if (legalKeyValues.size() == 0) null else MraidMultiMapKeyValuesProperty(
                    legalKeyValues
                )
            } else {
                null
            }
            builder.addProperty(keyValuesProperty)

            val searchWords = listener.getSearchWords()

            val searchWordsProperty =
                if (searchWords != null) {
                    val legalSearchWords = MultiValueMap.create<String, String>(HashMap())
                    if (searchWords.size() != 0)
                        for (key in searchWords.keySet())
                            for (value in searchWords[key])
                                // Search words follow the same rules as key-values: the key and
                                // the value must both be non-empty and free of the first quote
                                // mark.
                                if (!(key.isNullOrEmpty() || key.contains(
                                        MraidMultiMapSearchWordsProperty.QUOTE_MARKS[0]
                                    ) || value.isNullOrEmpty() || value.contains(
                                        MraidMultiMapSearchWordsProperty.QUOTE_MARKS[0]
                                    ))
                                ) legalSearchWords.put(key, value)
                    if (legalSearchWords.size() == 0)
                        null
                    else
                        MraidMultiMapSearchWordsProperty(legalSearchWords)
                }
                else null

            builder.addProperty(searchWordsProperty)

            // 'app'
            val appBuilder = RequestPropertiesBuilder(RequestPropertyBuilder2.Type.JSON)
            appBuilder.isQuoteValues = true

            val context_ = listener.context
            val packageManager = context_.packageManager
            var applicationInfo: ApplicationInfo? = null
            try {
                // If the own package cannot be found, the exception is only printed and
                // applicationInfo stays null.
                applicationInfo = packageManager.getApplicationInfo(
                    context_.packageName, PackageManager.GET_META_DATA
                )
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
            val applicationLabel: CharSequence? = packageManager.getApplicationLabel(applicationInfo!!)
            appBuilder.putStringProperty(
                "name",
                applicationLabel?.toString()
            )
            appBuilder.putStringProperty("bundle", packageName)

            // Create domain string.
            var domain: String? = packageName
            // The package name is reversed segment by segment, e.g. "com.example.app" becomes
            // "app.example.com"; a null or empty name leaves domain null.
            domain = if (domain.isNullOrEmpty()) null else {
                val domainArr = domain.split("\\.".toRegex()).toTypedArray()
                if (domainArr.isNotEmpty()) {
                    val domainSb = StringBuilder()
                    var i = domainArr.size - 1
                    while (i >= 0) {
                        domainSb.append(domainArr[i]).append(".")
                        --i
                    }
                    // This removes the trailing dot left by the loop.
                    domainSb.deleteCharAt(domainSb.length - 1)
                    domainSb.toString()
                } else {
                    domain
                }
            }
            appBuilder.putStringProperty("domain", domain)
            var version_: String? = null
            try {
                // If the package lookup fails, version_ stays null and "ver" is written with that
                // null value.
                val pInfo: PackageInfo = context.packageManager.getPackageInfo(
                    context.packageName,
                    0
                )
                version_ = pInfo.versionName
            } catch (e: PackageManager.NameNotFoundException) {
            }
            appBuilder.putStringProperty("ver", version_)
            // The app fields are nested under the single "app" key of the main builder.
            builder.addProperty(CombinedMraidProperty("app", appBuilder.properties, true))

            // 'device'
            val deviceBuilder = RequestPropertiesBuilder(RequestPropertyBuilder2.Type.JSON)
            // builtProperties is the live map of deviceBuilder, so the direct pxratio write below
            // and every put call end up in the "device" object.
            val builtProperties = deviceBuilder.properties
            deviceBuilder.isQuoteValues = true
            val carrierContext = listener.context
            // A null context gives a carrier property built with no arguments; an
            // IllegalArgumentException from the context constructor gives null instead.
            val carrierProperty: RTBCarrierProperty? =
                if (carrierContext == null) RTBCarrierProperty()
                else {
                    try {
                        RTBCarrierProperty(carrierContext)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            deviceBuilder.addProperty(carrierProperty)
            deviceBuilder.addProperty(
                RTBConnectionType(listener.context)
            )
            deviceBuilder.addProperty(RTBDeviceType(listener.context))

            val deviceLoc = listener.location
            // PointF takes longitude first and latitude second. Without a location, a geo property
            // is still added, built with null.
            deviceBuilder.addProperty(
                if (deviceLoc != null) RTBGeoProperty(
                    PointF(
                        deviceLoc.longitude.toFloat(),
                        deviceLoc.latitude.toFloat()
                    )
                )
                else RTBGeoProperty(null)
            )
            // putIntProperty takes the value first and the key second.
            deviceBuilder.putIntProperty(device.height, "h")
            deviceBuilder.putIntProperty(device.width, "w")

            val devIdProperty = loader.deviceIdProperty
            // The advertising property is added only when the loader holds a device id property
            // with a non-null deviceId.
            deviceBuilder.addProperty(
                devIdProperty?.deviceId?.let {
                    RTBAdvertisingProperty(
                        it
                    )
                }
            )
            deviceBuilder.putStringProperty(
                "language",
                listener.context.resources.configuration.locale.toString().replace("_", "-")
            )
            val limitTrackingProperty = loader.deviceIdProperty
            // lmt is 0 when there is no device id property or it is enabled, and 1 when it is
            // present and disabled.
            deviceBuilder.putIntProperty(
                if (limitTrackingProperty == null || limitTrackingProperty.enabled) 0 else 1,
                "lmt"
            )
            deviceBuilder.putStringProperty("make", Build.MANUFACTURER)
            deviceBuilder.putStringProperty("model", Build.MODEL)
            deviceBuilder.putStringProperty("os", "Android")
            deviceBuilder.putStringProperty("osv", Build.VERSION.RELEASE)
            val displayMetrics: DisplayMetrics =
                listener.context.resources.displayMetrics
            val density_ = displayMetrics.density
            val pxKey = "pxratio"
            try {
                if (pxKey.isEmpty()) {
                    throw IllegalArgumentException("Key is null.")
                } else {
                    // Density is stored as its float text, e.g. 2.625f becomes "2.625", and goes
                    // into the map directly instead of through a put helper.
                    builtProperties[pxKey] = SimpleMraidProperty2(
                        pxKey, density_.toString(),
                        true, deviceBuilder.isQuoteValues
                    )
                }
            } catch (e: IllegalArgumentException) {
                // The error is rethrown only when the device builder is set to throw on errors;
                // otherwise it is ignored.
                if (deviceBuilder.isThrowOnError) {
                    throw IllegalArgumentException("Error trying to add a property. " + e.message)
                }
            }
            deviceBuilder.putStringProperty("ua", ContractProperties.loadUserAgent(listener.context))
            builder.addProperty(CombinedMraidProperty("device", builtProperties, true))

            val gdprPreferences = PreferenceManager.getDefaultSharedPreferences(listener.context)
            //get CMP present
            val isCmpPresentInStorage_ = gdprPreferences.getBoolean(
                "IABConsent_CMPPresent",
                false
            )
            var gdpr_: Int
            var vendorConsent_: String?
            if (gdprPreferences.getInt("IABTCF_CmpSdkID", -1) > -1) {
                gdpr_ = gdprPreferences.getInt("IABTCF_gdprApplies", -1)
                vendorConsent_ = gdprPreferences.getString(
                    "IABTCF_TCString",
                    null
                )
            } else if (isCmpPresentInStorage_) {
                gdpr_ = gdprPreferences.getInt("IABConsent_SubjectToGDPR", -1)
                vendorConsent_ = gdprPreferences.getString(
                    "IABConsent_ConsentString", null
                )
            } else {
                gdpr_ = -1
                vendorConsent_ = null
            }
            var usPrivacy_ = gdprPreferences.getString("IABUSPrivacy_String", null)
            if (usPrivacy_ == null) {
                usPrivacy_ = null
            }
            // The default -1 marks a missing value, so gdpr is sent only for stored values of 0 or
            // more.
            if (gdpr_ >= 0) {
                builder.putIntProperty(gdpr_, "gdpr")
            }
            // gdpr_consent and us_privacy are sent only when a string is stored under the chosen
            // key.
            if (vendorConsent_ != null) {
                builder.putStringProperty("gdpr_consent", vendorConsent_)
            }
            if (usPrivacy_ != null) {
                builder.putStringProperty("us_privacy", usPrivacy_)
            }
            return builder
    }

    /**
     * Builds the params holding a random number.
     *
     * @return All params as [RequestPropertiesBuilder].
     * @throws IllegalArgumentException
     */
    fun buildRandomParams(): RequestPropertiesBuilder {
        // The listener is only checked for presence here; its values are not used for the random
        // parameters.
        loader.loadListener
                ?: throw IllegalArgumentException("No parameter listener is provided!")

        val urlBuilder =
                    RequestPropertiesBuilder(RequestPropertyBuilder2.Type.GET)

                // RandomParam
                var randomNumber = Random().nextInt()
                // A negative draw is turned positive, e.g. -42 becomes 42.
                if (randomNumber < 0) randomNumber *= -1
                urlBuilder.addProperty(MraidRandomNumberProperty(randomNumber))
            return urlBuilder
    }
}
