/*
 * Collects timed entries from the inherited event list and fires them as the playback position
 * moves forward. It also sends one-off named events. The constructor keeps only TimedEntry items
 * with a non-negative timestamp in pending and sorts them. dispatchProgress then sends and removes
 * head entries while the given position has reached their timestamp. Both dispatch paths attach
 * the value map from buildEventValue and a fresh macro map from buildMacros, and they hold the
 * instance lock while sending.
 */
package app.events3;

import android.content.Context;

import com.smartadserver.android.coresdk.util.SCSConstants$VideoEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import tracking.OverlayController;

import display.CategoryStatusConverter;
import display.DisplaySdk;

import sorting.TimestampComparator;

import events.EventQueue;
import events.TimedEntry;
import events.VerificationResource;

import device.MainThread;
import device.SettingsStore;

import media.MediaFileSelection;

// A queue that manages timed events based on the current position.
public abstract class TimedEventQueue extends EventQueue {
    public final ArrayList<TimedEntry> pending = new ArrayList<>();
    public long position;
    public final boolean unlimited;    // Reports -1 as the event value when set

    public TimedEventQueue(MediaFileSelection selection, boolean unlimited) {
        // Initialize the event queue.
        super(selection, new HashMap<>());
        synchronized (this) {
            for (VerificationResource entry : (ArrayList<VerificationResource>) this.entries) {
                if ((entry instanceof TimedEntry)) {
                    TimedEntry vpaid = (TimedEntry) entry;
                    // Negative timestamps, such as the -1 a ValueEntry holds by default, are left
                    // out, so those entries never fire from dispatchProgress.
                    if (vpaid.timestamp() >= 0) {
                        pending.add(vpaid);
                    }
                }
            }
            // Sort by timestamp.
            Collections.sort(pending, new TimestampComparator(this, 5));
        }
        position = 0;
        this.unlimited = unlimited;
    }

    public static HashMap buildMacros() {
        Context context=MainThread.context;
        // With no context the advertising id stays null and is still passed on to
        // OverlayController.build.
        String advertId=(context!=null)?SettingsStore.load(context).advertisingId:null;
        DisplaySdk.getInstance();
        CategoryStatusConverter converter=CategoryStatusConverter.instance();
        return OverlayController.build(advertId,converter.config());
    }
    /**
     * Builds the event value macro.
     */
    public final HashMap buildEventValue() {
        HashMap values = new HashMap<String, String>();
        // A position of 2500 gives "2.5"; the key is the literal macro placeholder text.
        values.put("num1={[eventValue]}", unlimited ? "-1" : ((Float) (position / 1000F)).toString());
        return values;
    }

    public final void dispatchProgress(long position) {
        // Stored before the value map is built, so the map reflects this call's position.
        this.position = position;
        HashMap eventValues = buildEventValue();
        synchronized (this) {
            if (this.pending.size() > 0) {
                boolean flag = true;
                while (flag) {
                    // Only the head is tested, so a later entry whose time has come still waits
                    // behind an unreached head, and the comparator's order decides firing. Each
                    // sent entry is removed, so this loop won't send it again.
                    if ((this.pending.size() > 0) && (position >= this.pending.get(0).timestamp())) {
                        sendEntry((VerificationResource) this.pending.get(0), eventValues, buildMacros());
                        this.pending.remove(this.pending.get(0));
                    } else {
                        flag = false;
                    }
                }
            }
        }
    }

    public final void dispatchEvent(SCSConstants$VideoEvent event) {
        HashMap eventValues = buildEventValue();
        synchronized (this) {
            sendEvent(event.toString(), eventValues, buildMacros());
        }
    }
}
