/*
 * Removes deprecated events from a batch, using names parsed from the restrictive data setting in
 * fetched app settings. loadDeprecatedEvents fills the shared name set and config list, while
 * filterDeprecatedEvents reads only the name set and does nothing unless enabled is true. Both
 * skip their work while CrashShieldHandler flags the object, and both hand caught throwables to
 * it.
 */
package app.facebook.events

import com.facebook.FacebookSdk
import com.facebook.appevents.AppEvent
import com.facebook.internal.FetchedAppSettingsManager
import com.facebook.internal.Utility

import org.json.JSONObject

import crashshield.CrashShieldHandler

internal object DeprecatedEventManager {
    var enabled = false
    /**
     * Holds one config for each event that is not fully deprecated, listing the parameters marked
     * deprecated for it; it is cleared and rebuilt on each load that finds a setting string.
     */
    val eventConfigs: MutableList<DeprecatedEventConfig> = ArrayList()
    /**
     * Names of fully deprecated events; unlike eventConfigs this set is not cleared on reload, so
     * names from earlier loads stay.
     */
    val deprecatedEventNames = HashSet<String>()

    // Removes the events whose names are marked as deprecated.
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<AppEvent>) {
        if (CrashShieldHandler.isObjectCrashing(DeprecatedEventManager::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            var event: AppEvent
            val it = events.iterator()
            // Removing through the iterator lets the list shrink during the loop without a
            // ConcurrentModificationException; for example, [a, b, a] with a deprecated becomes
            // [b].
            while (it.hasNext()) {
                event = it.next()
                if (deprecatedEventNames.contains(event.name)) {
                    it.remove()
                }
            }
        } catch (t: Throwable) {
            CrashShieldHandler.handleThrowable(DeprecatedEventManager::class.java, t)
        }
    }

    // Reads the deprecated events and parameters from the fetched app settings.
    @Synchronized
    fun loadDeprecatedEvents() {
        if (CrashShieldHandler.isObjectCrashing(this)) {
            return
        }
        try {
            val applicationId = FacebookSdk.getApplicationId()
            val fetchedAppSettings = FetchedAppSettingsManager.queryAppSettings(applicationId, false)
                ?: return

            val jsonStr = fetchedAppSettings.restrictiveDataSetting
            if (jsonStr != null && jsonStr.isNotEmpty()) {
                val deprecatedEvents = JSONObject(jsonStr)
                eventConfigs.clear()
                val events: Iterator<String> = deprecatedEvents.keys()
                while (events.hasNext()) {
                    val eventName = events.next()
                    // A value that is not an object throws JSONException, which the empty
                    // Exception catch swallows, so the load ends with only the entries parsed so
                    // far.
                    val value = deprecatedEvents.getJSONObject(eventName)
                    if (value != null) {
                        val isDeprecated = value.optBoolean("is_deprecated_event")
                        if (isDeprecated) {
                            deprecatedEventNames.add(eventName)
                        } else {
                            val rawParams = value.optJSONArray("deprecated_param")
                            val params = ArrayList<String>()
                            // For {"buy":{"deprecated_param":["x"]}} this yields a config for buy
                            // with params [x].
                            val config = DeprecatedEventConfig(eventName, params)
                            if (rawParams != null) {
                                config.deprecatedParams = Utility.convertJSONArrayToList(rawParams)
                            }
                            eventConfigs.add(config)
                        }
                    }
                }
            }
        } catch (e: Exception) {
        } catch (t: Throwable) {
            // Only throwables that are not Exceptions, such as Errors, reach this handler.
            CrashShieldHandler.handleThrowable(this, t)
        }
    }

}
