/*
 * One class serving several unrelated roles, chosen by the constructor, which stores role-specific
 * objects in primary, secondary and enabled. Roles include a shared logger writing to Android Log
 * with primary as tag and secondary as LogFilter, a holder for an application context and
 * ConnectivityReceiver, an AsyncCodec factory fed by two HandlerThreadSuppliers, a cache-busting
 * tag source, a CCPA or TCF consent-string validator, a FullscreenAdView wrapper and a type
 * comparator. Each method casts the fields to the types its role needs, so calling it on an
 * instance built for another role throws ClassCastException. type records the role, but no method
 * here reads it.
 */
package app.logging;

import android.content.Context;
import android.media.MediaCodec;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import com.smartadserver.android.coresdk.util.ccpastring.SCSCcpaString;
import com.smartadserver.android.coresdk.util.logging.SCSLog;
import com.smartadserver.android.coresdk.util.tcfstring.SCSTcfString;

import java.io.IOException;
import java.util.HashSet;

import ad.display.FullscreenAdView;

import typecheck.TypeEquality;

import codec.AsyncCodec;
import codec.CodecFactory;
import codec.CodecSelection;
import codec.HandlerThreadSupplier;

import descriptors.TypeDescriptor;

import types.KotlinType;

import sdk.SdkInstance;

import media.ChannelKt;
import media.ConnectivityReceiver;
import media.EventListener2;

import util.ThreadHolder;

public class Logger implements CodecFactory,TypeEquality {

    public int type;
    public Object primary;
    public Object secondary;
    public boolean enabled;

    /**
     * Stores values as given; getInstance uses it with type 0 and the codec constructor with type
     * 2.
     */
    public Logger(int type,Object primary,Object secondary,boolean enabled) {
        this.type = type;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
    }
    /**
     * Type 8: the two descriptors and the flag are consumed by areEqual.
     */
    public Logger(TypeDescriptor primary,TypeDescriptor secondary,boolean enabled) {
        this.type = 8;
        this.enabled = enabled;
        this.primary = primary;
        this.secondary = secondary;
    }
    /**
     * Type 4: with enabled false, cacheBustingTag returns cacheBustingValue unchanged.
     */
    public Logger(String cacheBustingValue,String deviceInfo) {
        this.type = 4;
        this.primary = cacheBustingValue;
        this.secondary = deviceInfo;
        this.enabled = false;
    }
    /**
     * enabled keeps its default false here, so unregister does nothing unless it is set later.
     */
    public Logger(Context context, Handler handler, EventListener2 eventListener) {
        this.type = 1;
        // Keep the application context and a receiver bound to the given handler and listener.
        primary = context.getApplicationContext();
        secondary = new ConnectivityReceiver(this, handler, eventListener);
    }
    /**
     * Any min other than 6 checks a CCPA string, 6 a TCF string. Afterwards primary holds the
     * string, secondary the version or its UNKNOWN constant, and enabled whether every check
     * passed.
     */
    public Logger(String targetValue,int min) {
        this.type = min;
        if (min != 6) {
            String tagPrimary = targetValue;

            enabled = true;
            secondary = SCSCcpaString.CcpaVersion.CCPA_VERSION_UNKNOWN;

            // CCPA string check:
            // a digit followed by three 'Y', 'N' or '-' characters
            if (!tagPrimary.matches("\\d[YN-]{3}")) {
                enabled = false;
            }

            // 1st character must be a valid version
            this.primary = tagPrimary;
            if (enabled) {
                int versionInt = -1;

                // The regex guarantees a leading ASCII digit, so this parse succeeds: "1YN-"
                // yields 1.
                try {
                    versionInt = Integer.parseInt("" +
                            ((String) this.primary)
                                    .toCharArray()[0]);
                } catch (NumberFormatException e) {
                    // Version will be invalid further down
                }

                secondary = SCSCcpaString.CcpaVersion.versionForValue(versionInt);

                if (secondary == SCSCcpaString.CcpaVersion.CCPA_VERSION_UNKNOWN) {
                    enabled = false;
                }
            }

        } else {
            // TCF string check
            String tagPrimary = targetValue;

            enabled = true;
            secondary = SCSTcfString.TcfVersion.TCF_VERSION_UNKNOWN;

            // Check that all characters are base64url characters
            String base64Chars = "abcdefghijklmnopqrstuvwxyz0123456789-_.";
            // Lowercasing first lets uppercase letters pass; the first disallowed character logs a
            // warning through the shared logger and ends the loop.
            for (char c : tagPrimary.toLowerCase().toCharArray()) {
                if (!base64Chars.contains("" + c)) {
                    getInstance().warn("TCF string " +
                            "\"" + tagPrimary +  "\" " +
                            " is invalid and will not be sent!" +
                            " An valid IAB consent string must be encoded in base64url " +
                            "without padding.");

                    enabled = false;
                    break;
                }
            }

            // Reject an empty string
            if (tagPrimary.length() == 0) {
                enabled = false;
            }

            this.primary = tagPrimary;
            if (enabled) {
                // 'C' gives 2; lowercase letters give larger values such as 34 for 'c'.
                int versionLetter = tagPrimary.toCharArray()[0] - 'A';
                secondary = SCSTcfString.TcfVersion.versionForValue(versionLetter);

                if (secondary == SCSTcfString.TcfVersion.TCF_VERSION_UNKNOWN) {
                    enabled = false;
                }
            }
        }
    }
    /**
     * Type 7: an empty HashSet in primary, the ad in secondary.
     */
    public Logger(FullscreenAdView ad) {
        this.type = 7;
        this.secondary = ad;
        this.primary = new HashSet<>();
        this.enabled = false;
    }

    /**
     * variant is ignored.
     */
    public Logger(FullscreenAdView ad, int variant) {
        this(ad);
    }

    public static Logger sharedLogger;

    /**
     * Type 2: primary and secondary are HandlerThreadSuppliers built from min with 0 and 1, and
     * targetValue becomes enabled, which createCodec passes to AsyncCodec.
     */
    public Logger(int min, boolean targetValue) {
        this(2,new HandlerThreadSupplier(min,0), new HandlerThreadSupplier(min,1),
                targetValue);
    }
    public Logger() {
        this.type = 3;
        reset();
    }


    /**
     * Lazily builds the shared logger with a fixed tag and the SharedLogHolder singleton as
     * filter; the inner lock covers that holder's own lazy creation.
     */
    public static synchronized Logger getInstance() {
        if (sharedLogger == null) {
            SdkInstance.getInstance();
            SharedLogHolder log;
            synchronized (SharedLogHolder.class) {
                if (SharedLogHolder.instance == null) {
                    SharedLogHolder.instance = new SharedLogHolder();
                }
                log = SharedLogHolder.instance;
            }
            SdkInstance.getInstance();
            sharedLogger = new Logger(0, "SCSLibrary", log, false);

        }

        return sharedLogger;
    }
    @Override
    public final boolean areEqual(KotlinType kotlinType,KotlinType kotlinType2) {
        return kotlin.reflect.jvm.internal.impl.resolve.a_2.a(enabled, (TypeDescriptor) primary, (TypeDescriptor) secondary,
                kotlinType, kotlinType2);
    }

    public final void reset() {
        this.primary = null;
        this.enabled = false;
        this.secondary = null;
    }

    @Override
    public final AsyncCodec createCodec(CodecSelection selection) throws IOException {
        String name = selection.codecInfo.name;
        AsyncCodec result = null;
        MediaCodec codec = null;
        try {
            ChannelKt.beginSection("createCodec:" + name);
            codec = MediaCodec.createByCodecName(name);
            result = new AsyncCodec(codec, (HandlerThread) ((ThreadHolder)primary).get(),
                    (HandlerThread) ((ThreadHolder)secondary).get(), enabled);
            ChannelKt.endSection();
            AsyncCodec.configure(result, selection.mediaFormat, selection.surface, selection.crypto);
            return result;
        } catch (Exception e) {
            if (result == null) {
                if (codec != null) {
                    codec.release();
                }
            } else {
                result.release();
            }

            throw e;
        }
    }

    /**
     * With enabled and a non-null secondary, returns secondary + "?" + current milliseconds;
     * otherwise primary.
     */
    public final String cacheBustingTag() {
        String tagSecondary = (String) secondary;
        return this.enabled && tagSecondary != null ? tagSecondary + "?" + System.currentTimeMillis() : (String) primary;
    }

    /**
     * DEBUG goes straight to Log.d when enabled; otherwise the filter decides, and the switch has
     * no DEBUG case, so debug text is dropped. The shared logger is built with enabled false.
     */
    public final void log(String msg, SCSLog.Level level) {
        if (level == SCSLog.Level.DEBUG && enabled) {
            Log.d((String) primary, msg);
        } else if (((LogFilter) secondary).isLoggable(level)) {
            switch (level) {
                case INFO:
                    Log.i((String) primary, msg);
                    break;
                case WARNING:
                    Log.w((String) primary, msg);
                    break;
                case ERROR:
                    Log.e((String) primary, msg);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * debug("Net", "up") logs "[Net] up".
     */
    public final void debug(String logTag,String msg) {
        log('[' + logTag + "] " + msg, SCSLog.Level.DEBUG);
    }
    public final void info(String msg) {
        log(msg, SCSLog.Level.INFO);
    }
    public final void warn(String msg) {
        log(msg, SCSLog.Level.WARNING);
    }
    /**
     * Clearing enabled makes a second call do nothing.
     */
    public final void unregister() {
        if (enabled) {
            ((Context) primary).unregisterReceiver((ConnectivityReceiver) secondary);
            enabled = false;
        }
    }
}
