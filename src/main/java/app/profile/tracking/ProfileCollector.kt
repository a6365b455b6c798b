package app.profile.tracking

import android.content.res.Resources
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.components.Component
import app.declarations.DeclarationFilter
import app.declarations.FilterAnnotations
import app.events.MainEvent
import app.facebook.crash.CrashShieldHandler
import app.facebook.views.ViewHierarchy
import app.valmero.OverlayController
import app.media.ComponentHolder
import app.media.SeekMap
import app.media.UnseekableSeekMap
import app.playback.Seeker
import app.settings.FragmentModule
import com.facebook.FacebookException
import com.facebook.Profile
import com.facebook.f0_2
import com.facebook.internal.l0_2
import java.util.Locale
import org.json.JSONObject

class ProfileCollector : l0_2, DeclarationFilter, Seeker, MainEvent, OverlayController, Component {

    companion object {
        @JvmField val defaultInstance = ProfileCollector()
        @JvmField val helperInstance = ProfileCollector()
        @JvmField val alternateInstance = ProfileCollector()
        @JvmField val collectorInstance = ProfileCollector()

        @JvmStatic
        fun collectViewKeywords(view: View): ArrayList<String>? {
            if (CrashShieldHandler.isObjectCrashing(ProfileCollector::class.java)) {
                return null
            }

            return try {
                val keywords = ArrayList<String>()
                keywords.add(ViewHierarchy.getViewLabel(view))

                if (view.tag != null) {
                    keywords.add(view.tag.toString())
                }

                if (view.contentDescription != null) {
                    keywords.add(view.contentDescription.toString())
                }

                try {
                    if (view.id != View.NO_ID) {
                        // Keep only the entry part of "package:type/entry".
                        val resName = view.resources.getResourceName(view.id)
                        val arr = resName.split(Regex("/")).toTypedArray()
                        if (arr.size == 2) {
                            keywords.add(arr[1])
                        }
                    }
                } catch (e: Resources.NotFoundException) {
                }

                val cleanedKeywords = ArrayList<String>()
                for (keyword in keywords) {
                    if (keyword.isNotEmpty() && keyword.length <= 100) {
                        cleanedKeywords.add(keyword.lowercase(Locale.getDefault()))
                    }
                }
                cleanedKeywords
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ProfileCollector::class.java, e)
                null
            }
        }

        @JvmStatic
        fun collectSiblingTexts(view: View): ArrayList<String>? {
            if (CrashShieldHandler.isObjectCrashing(ProfileCollector::class.java)) {
                return null
            }

            return try {
                val inferredTexts = ArrayList<String>()
                val parent = ViewHierarchy.getParentOfView(view)
                if (parent != null) {
                    val children = ViewHierarchy.getChildrenOfView(parent)
                    for (child in children) {
                        if (view !== child) {
                            inferredTexts.addAll(defaultInstance.collectTexts(
                                child
                            )!!)
                        }
                    }
                }
                inferredTexts
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ProfileCollector::class.java, e)
                null
            }
        }

        @JvmStatic
        fun matchesIndicators(
            indicators: ArrayList<String?>,
            keys: ArrayList<String?>
        ): Boolean {
            if (CrashShieldHandler.isObjectCrashing(ProfileCollector::class.java)) {
                return false
            }

            return try {
                for (indicator in indicators) {
                    var match = false
                    if (!CrashShieldHandler.isObjectCrashing(defaultInstance)) {
                        try {
                            for (key in keys) {
                                if (indicator!!.contains(key!!, false)) {
                                    match = true
                                    break
                                }
                            }
                        } catch (e: Throwable) {
                            CrashShieldHandler.handleThrowable(
                                defaultInstance,
                                e
                            )
                        }
                    }
                    if (match) {

                        return true
                    }
                }
                false
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(ProfileCollector::class.java, e)
                false
            }
        }
    }

    // The values are read but not kept.
    constructor(json: JSONObject) : this() {
        json.optString("billingPeriod")
        json.optString("priceCurrencyCode")
        json.optString("formattedPrice")
        json.optLong("priceAmountMicros")
        json.optInt("recurrenceMode")
        json.optInt("billingCycleCount")
    }

    override fun getPosition(o: ComponentHolder) = -1L

    override fun b(json: JSONObject?) {
        val id = json?.optString("id")
        if (id == null) {
            Log.w("Profile", "No user ID returned on Me request")
            return
        }

        val linkString = json!!.optString("link")
        val pictureString = json.optString("profile_picture", null)
        val profile = Profile(
            id,
            json.optString("first_name"),
            json.optString("middle_name"),
            json.optString("last_name"),
            json.optString("name"),
            linkString?.let { Uri.parse(it) },
            pictureString?.let { Uri.parse(it) })
        f0_2.d.t()
            .a(profile, true)
    }

    override fun c(ex: FacebookException?) {
        Log.e("Profile", "Got unexpected exception: $ex")
    }

    override fun startSeek(l: Long) {
    }
    override fun createSeekMap(): SeekMap = UnseekableSeekMap(-9223372036854775807L)
    override fun shouldIncludeClass(classDescriptor: kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.d, i: FragmentModule) = !i.annotations.hasAnnotation(
        FilterAnnotations.EXCLUDED_ANNOTATION)

    fun collectTexts(view: View): ArrayList<String>? {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return null
        }

        return try {
            val inferredTexts = ArrayList<String>()
            if (view is EditText) {
                return inferredTexts
            }

            if (view is TextView) {
                val textString = view.text.toString()
                if (textString.isNotEmpty() && textString.length < 100) {
                    inferredTexts.add(textString.lowercase(Locale.getDefault()))
                }
                return inferredTexts
            }

            val children = ViewHierarchy.getChildrenOfView(view)
            for (child in children) {
                inferredTexts.addAll(collectTexts(
                    child
                )!!)
            }
            inferredTexts
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(this, e)
            null
        }
    }
}
