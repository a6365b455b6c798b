/*
 * Provides one shared, lazily created settings object for the display ad SDK that also serves as a
 * log filter and config listener. Loading the class logs the display and core version strings
 * once. loadConfiguration must be given a positive site id on its first call. That call builds the
 * remote config URL, sets up the shared app context, stores the id and loader, starts a load,
 * checks that ExoPlayer is on the classpath and initialises measurement. Each later call only
 * reloads the config.
 */
package display;

import android.content.Context;
import android.util.Log;

import com.smartadserver.android.coresdk.util.SCSConfiguration;
import com.smartadserver.android.coresdk.util.logging.SCSLog;

import java.util.Arrays;

import config.ConfigLoader;
import core.AppContext;
import core.CoreLibraryInfo;
import core.SdkBase;
import listener.ConfigListener;
import app.logging.LogFilter;
import ad.measurement.MeasurementBridge;
import pa.r_2;

public final class DisplaySdk extends SdkBase implements LogFilter, ConfigListener {
    public static DisplaySdk instance;
    public final int timeout;
    public final boolean enabled;

    static {
        String str = "[SmartAdServer] Smart-Display-SDK DISPLAY_VERSION (DISPLAY_REVISION) / Smart-Core-SDK CORE_VERSION (CORE_REVISION)";
        LibraryInfo.getInstance();
        CoreLibraryInfo.getInstance();
        Log.d("SASLibrary", str.replace("DISPLAY_VERSION", "7.19.1").replace("DISPLAY_REVISION", "035200e0").replace("CORE_VERSION", "7.19.1").replace("CORE_REVISION", "7f53e6a9"));
    }

    /**
     * Both the method and the inner block lock the class object, so concurrent first callers
     * cannot create two instances.
     */
    public static synchronized DisplaySdk getInstance() {
        DisplaySdk displaySdk;
        synchronized (DisplaySdk.class) {
            if (instance == null) {
                instance = new DisplaySdk();
            }
            displaySdk = instance;
        }
        return displaySdk;
    }

    public DisplaySdk() {
        this.timeout = 10000;
        this.enabled = true;
        // Fills the map inherited from the base class under "iabFrameworks" with a fixed list of
        // framework numbers.
        this.params.put("iabFrameworks", Arrays.asList(new Integer[]{Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(7)}));
    }

    public final synchronized void loadConfiguration(Context context, int i) {
        ConfigLoader configLoader;
        // A loader exists only after a successful first call, so its presence marks the SDK as
        // already set up.
        if (this.loader != null) {
            load();
        } else {
            // For site id 42 the URL ends in "/3061/42".
            configLoader = new ConfigLoader(context, this, "https://mobileconfig.sascdn.com/api/config/VERSIONID_PLACEHOLDER/SITEID_PLACEHOLDER".replace("VERSIONID_PLACEHOLDER", "3061").replace("SITEID_PLACEHOLDER", Integer.toString(i)));
            // The check runs after the loader is built but before anything is stored, so an id of
            // 0 or below throws and leaves siteId and loader unset.
            if (i <= 0) {
                throw new SCSConfiguration.ConfigurationException();
            }
            AppContext.init(context);
            this.siteId = i;
            this.loader = configLoader;
            load();
            // Reading a static field from the ExoPlayer-backed class forces it to load, which
            // raises NoClassDefFoundError if the library is absent.
            try {
                // Touches an ExoPlayer class to verify the dependency is present
                Object probe = r_2.t;
            } catch (NoClassDefFoundError e) {
                throw new RuntimeException("Missing dependency to the ExoPlayer library required by the Smart Display SDK. For more information please check the documentation: https://documentation.smartadserver.com/displaySDK/android/gettingstarted.html.");
            }
            MeasurementBridge measurementBridge = MeasurementBridge.getInstance();
            LibraryInfo.getInstance();
            measurementBridge.init(context);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DisplaySdk) || !super.equals(obj)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes only the base class's hash, matching equals, which defers to the base class once
        // the type matches.
        return Arrays.hashCode(new Object[]{Integer.valueOf(super.hashCode())});
    }

    @Override
    public final boolean isLoggable(SCSLog.Level level) {
        // Only ERROR-level messages are let through.
        return level == SCSLog.Level.ERROR;
    }
}
