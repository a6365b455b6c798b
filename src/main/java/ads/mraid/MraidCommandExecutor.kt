/*
 * Runs one MRAID command from an ad against the controller's mraidListener, with the numeric
 * commandType given at construction choosing the command. Parameters come from the params map,
 * read either directly or through the base class's getInt, getFloat and getBoolean helpers. Each
 * branch either passes parsed values to one listener method or reports a problem with
 * sendErrorEvent under the matching MraidJavascriptCommand. parseClosePosition turns the resize
 * close-position string into a ClosePositionRules value and throws AdParameterException on any
 * text it does not know, which the resize branch catches.
 */
package ads.mraid

import ad.view.ControllerBase
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Environment
import app.ads.builders.CalendarEventBuilder
import app.adform.AdUtils
import com.ixridor.sdk.builders.MraidCommandBuilder.MraidJavascriptCommand
import com.ixridor.sdk.entities.ClosePositionRules
import com.ixridor.sdk.entities.ExpandProperties
import com.ixridor.sdk.network.entities.AdformEnum.ForcedOrientation
import com.ixridor.sdk.network.exceptions.AdParameterException

class MraidCommandExecutor : MraidCommand {
    /**
     * Fixed for the instance's lifetime: codes 0 to 8 have their own branches in execute, and any
     * other value falls through to store picture.
     */
    val commandType: Int

    /**
     * The controller and params go to MraidCommand, which exposes them to execute as mController
     * and params.
     */
    constructor(params: HashMap<String, String>, controller: ControllerBase, commandType: Int) : super(controller, params) {
        this.commandType = commandType
    }

    /**
     * Every branch, resize (8) included, does nothing when mraidListener is null.
     */
    override fun execute() {
        // commandType selects which MRAID command this instance runs
        when (commandType) {
            0 -> {
                val closeListener = mController.mraidListener
                closeListener?.close()
            }
            5 -> {
                val openListener = mController.mraidListener
                openListener?.let {
                    val url = params["url"]
                    // A missing url is reported and not passed on. An empty string is not caught
                    // here, fails both prefix tests and reaches openInBrowser.
                    if (url == null) {
                        mController.sendErrorEvent(MraidJavascriptCommand.OPEN, "Url can not be null.")
                    } else {
                        // The prefix match is case-sensitive: "tel:123" goes to openPhoneOrSms,
                        // while "TEL:123" goes to openInBrowser.
                        if (url.startsWith("tel:") || url.startsWith("sms:")) {
                            it.openPhoneOrSms(url)
                        } else {
                            it.openInBrowser(url)
                        }
                    }
                }
            }
            2 -> {
                val customCloseListener = mController.mraidListener
                customCloseListener?.let {
                    val value = getBoolean("shouldUseCustomClose")
                    it.setUseCustomClose(value)
                }
            }
            7 -> {
                val mraidListener = mController.mraidListener
                mraidListener?.let {
                    // A missing key and a null or empty value send different error messages, so
                    // the two checks stay separate.
                    if (!params.containsKey("uri")) {
                        mController.sendErrorEvent(MraidJavascriptCommand.PLAY_VIDEO,
                            "Play video function requires video uri to work.")
                    } else {
                        val uri = params["uri"]
                        if (uri == null || uri.length == 0) {
                            mController.sendErrorEvent(MraidJavascriptCommand.PLAY_VIDEO,
                                "Play video function requires a valid video uri.")
                        } else {
                            it.playVideo(uri)
                        }
                    }
                }
            }
            3 -> {
                val expandListener = mController.mraidListener
                expandListener?.let {
                    // If width reads but height throws, width keeps its value and only height
                    // stays -1.
                    var width = -1.0f
                    var height = -1.0f
                    try {
                        width = getFloat("width")
                        height = getFloat("height")
                    } catch (e: AdParameterException) {
                        // a missing size stays at -1
                    }
                    val useCustomClose = getBoolean("useCustomClose")
                    val url = params["url"]
                    // Sizes are truncated, not rounded, so 320.9 becomes 320 and -1.0 stays -1.
                    // url may be null and is passed on as it is.
                    it.expand(url, ExpandProperties(width.toInt(), height.toInt(), useCustomClose))
                }
            }
            4 -> {
                val hideListener = mController.mraidListener
                hideListener?.hide()
            }
            1 -> {
                val calendarEventListener = mController.mraidListener
                calendarEventListener?.let {
                    val msgNoCalendar = "${MraidJavascriptCommand.CALENDAR_EVENT} is not supported on this device."
                    var calendarIntent: Intent? = null

                    // Support is checked with a separate intent of the same action and type before
                    // any parameter is read. A device without a handler therefore gets the error
                    // without its params being checked.
                    if (AdUtils.canHandleIntent(mController.context, Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event"))) {
                        try {
                            calendarIntent = Intent(Intent.ACTION_INSERT).setType("vnd.android.cursor.item/event")
                            // The builder calls run in this order and end with applyToIntent,
                            // which receives the intent created just above.
                            CalendarEventBuilder(params).run {
                                checkMandatoryParam("start")
                                checkMandatoryParam("description")
                                addStringParam("description")
                                addValidDate("start")
                                addValidDate("end")
                                addStringParam("location")
                                addStringParam("summary")
                                addTransparency()
                                addEventStatus()
                                addRecurrenceRule()
                                applyToIntent(calendarIntent)
                            }
                            // Plain assignment replaces any flags set on the intent before this
                            // point, leaving only FLAG_ACTIVITY_NEW_TASK.
                            calendarIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        } catch (e: ActivityNotFoundException) {
                            val message = msgNoCalendar + "No calendar app found."
                            mController.sendErrorEvent(MraidJavascriptCommand.CALENDAR_EVENT, message)
                            calendarIntent = null
                        } catch (e: IllegalArgumentException) {
                            // Unlike the other error paths, this one sends the exception's own
                            // message with no msgNoCalendar prefix.
                            val message = e.message;
                            mController.sendErrorEvent(MraidJavascriptCommand.CALENDAR_EVENT, message)
                            calendarIntent = null
                        } catch (e: Exception) {
                            val message = msgNoCalendar + "This action is supported only in Android ICS and above"
                            mController.sendErrorEvent(MraidJavascriptCommand.CALENDAR_EVENT, message)
                            calendarIntent = null
                        }
                    } else {
                        val message = msgNoCalendar + "This action is supported only in Android ICS and above"
                        mController.sendErrorEvent(MraidJavascriptCommand.CALENDAR_EVENT, message)
                    }
                    // Reached on every path once the listener exists. After any error
                    // calendarIntent is null, so the listener gets null rather than a partly built
                    // intent.
                    it.createCalendarEvent(calendarIntent)
                }
            }
            6 -> {
                val orientationListener = mController.mraidListener
                orientationListener?.let {
                    val allowOrientationChange = getBoolean("allowOrientationChange")
                    // allowOrientationChange is read either way. A forceOrientation that parseType
                    // maps to UNKNOWN is reported, and setOrientationProperties is not called.
                    val forcedOrientation = ForcedOrientation.parseType(params["forceOrientation"])
                    if (forcedOrientation == ForcedOrientation.UNKNOWN) {
                        mController.sendErrorEvent(MraidJavascriptCommand.ORIENTATION_PROPERTIES,
                            "Undefined orientation")
                    } else {
                        it.setOrientationProperties(allowOrientationChange, forcedOrientation)
                    }
                }
            }
            8 -> {
                var width = 0
                var height = 0
                var offsetX = 0
                var offsetY = 0
                // Defaults used when a parameter fails: zero size and offsets, close button at
                // top-right, and offscreen allowed.
                var customClosePosition = ClosePositionRules.TOP_RIGHT
                var allowOffscreen = true
                // on a bad parameter the values read so far are kept, the rest keep their defaults
                try {
                    width = getInt("width")
                    height = getInt("height")
                    offsetX = getInt("offsetX")
                    offsetY = getInt("offsetY")
                    // allowOffscreen is read after this call, so when the position is missing or
                    // unknown, allowOffscreen also stays true.
                    customClosePosition = parseClosePosition(params["customClosePosition"])
                    allowOffscreen = getBoolean("allowOffscreen")
                } catch (e: AdParameterException) {
                    e.printStackTrace()
                }
                // Parameters are parsed even when there is no listener, and the safe call skips
                // only the resize itself.
                mController.mraidListener?.resize(width, height, offsetX, offsetY, customClosePosition, allowOffscreen)
            }
            else -> {
                // Checks run in order: uri key present, external storage mounted, then uri
                // non-empty.
                val pictureListener = mController.mraidListener
                pictureListener?.let {
                    if (!params.containsKey("uri")) {
                        mController.sendErrorEvent(MraidJavascriptCommand.STORE_PICTURE,
                            "Image store function requires image uri to work.")
                    } else if (Environment.MEDIA_MOUNTED != Environment.getExternalStorageState()) {
                        mController.sendErrorEvent(MraidJavascriptCommand.STORE_PICTURE,
                            "Image store function requires external storage write permissions.")
                    } else {
                        val uri = params["uri"]
                        if (uri == null || uri.length == 0) {
                            mController.sendErrorEvent(MraidJavascriptCommand.STORE_PICTURE,
                                "Image store function requires a valid image uri.")
                        } else {
                            it.storePicture(uri)
                        }
                    }
                }
            }
        }
    }

    companion object {
        @JvmStatic
        @Throws(AdParameterException::class)
        fun parseClosePosition(position: String?): ClosePositionRules {
            // Null and empty values are rejected before matching, so the when sees only non-empty
            // text.
            if (position.isNullOrEmpty()) throw AdParameterException("Close position empty")

            // Matching is exact: "bottom-center" gives BOTTOM_CENTER, but "Bottom-Center" or
            // "top_left" throws.
            return when (position) {
                "top-left" -> ClosePositionRules.TOP_LEFT
                "top-right" -> ClosePositionRules.TOP_RIGHT
                "center" -> ClosePositionRules.CENTER
                "bottom-left" -> ClosePositionRules.BOTTOM_LEFT
                "bottom-right" -> ClosePositionRules.BOTTOM_RIGHT
                "top-center" -> ClosePositionRules.TOP_CENTER
                "bottom-center" -> ClosePositionRules.BOTTOM_CENTER
                else -> throw AdParameterException("Invalid close position: $position")
            }
        }
    }
}
