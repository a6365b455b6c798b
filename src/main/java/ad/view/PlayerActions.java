/*
 * Handles player controls for one video container: flipping a player mode value, switching
 * fullscreen, and pausing, resuming or restarting playback. Each action reads and changes the
 * container's shared fields directly. Tracking events are sent only when the container's tracker
 * is set.
 */
package ad.view;

import android.os.Handler;

import com.ixridor.sdk.controllers.MediaPlayerController;
import com.ixridor.sdk.controllers.VASTTrackingEventHelper;
import com.ixridor.sdk.controllers.a1_2;
import com.ixridor.sdk.controllers.f0_2;
import com.ixridor.sdk.controllers.g1_2;
import com.ixridor.sdk.controllers.k1_2;
import com.ixridor.sdk.controllers.x0_2;

import java.util.ArrayList;
import java.util.PriorityQueue;

public final class PlayerActions implements k1_2 {
    public final com.ixridor.sdk.containers.b container;

    public PlayerActions(com.ixridor.sdk.containers.b container) {
        this.container = container;
    }


    @Override
    public final void a() {
        MediaPlayerController mp = container.r;
        if (mp != null) {
            // Flips f between 0 and 1, and any value other than 1 becomes 1, so 2 goes to 1.
            mp.f = mp.f == 1 ? 0 : 1;
        }
    }

    @Override
    public final void b() {
        com.ixridor.sdk.containers.b vc = container;
        g1_2 tracker = vc.m;
        if (tracker != null) {
            // The event is chosen from p.d before vc.p.a() runs: true reports EXIT_FULLSCREEN and
            // false reports FULLSCREEN.
            tracker.a(vc.p.d ? VASTTrackingEventHelper.Event.EXIT_FULLSCREEN : VASTTrackingEventHelper.Event.FULLSCREEN);
        }

        vc.p.a();
        // Read after p.a(), so the controller below gets the value that call left.
        boolean full = vc.p.d;

        com.ixridor.sdk.controllers.f_2 sc = vc.l;
        sc.c.d(full);
        // Unless sc.g is set, sc.a gets 0 and the duration from sc.c.a(). Then, while sc.h is
        // false, earlier callbacks on the handler are dropped and a single e_2 task is queued 4000
        // ms later.
        if (!sc.g) {
            long duration = sc.c.a();
            sc.a(0L, duration);
            if (!sc.h && !sc.h) {
                Handler h = sc.b;
                h.removeCallbacksAndMessages(null);
                h.postDelayed(new com.ixridor.sdk.controllers.e_2(sc, 0), 4000L);
            }
        }

        vc.k();
    }

    @Override
    public final void c() {
        com.ixridor.sdk.containers.b vc = container;
        MediaPlayerController mp = vc.r;

        if (mp != null) {

            MediaPlayerController.MPState state = mp.g;
            g1_2 tracker = vc.m;
            // PLAYING clears mp.h and reports PAUSE. PAUSED, PREPARED and PREPARING all resume
            // through vc.m() and report RESUME, and any other state does nothing.
            if (state == MediaPlayerController.MPState.PLAYING) {
                mp.h = false;
                if (tracker != null) {
                    tracker.a(VASTTrackingEventHelper.Event.PAUSE);
                }
            } else if (state == MediaPlayerController.MPState.PAUSED) {
                vc.m();
                if (tracker != null) {
                    tracker.a(VASTTrackingEventHelper.Event.RESUME);
                }
            } else if (state == MediaPlayerController.MPState.PREPARED) {
                vc.m();
                if (tracker != null) {
                    tracker.a(VASTTrackingEventHelper.Event.RESUME);
                }
            } else if (state == MediaPlayerController.MPState.PREPARING) {
                vc.m();
                if (tracker != null) {
                    tracker.a(VASTTrackingEventHelper.Event.RESUME);
                }
            }
        } else {

            // With no player, u is set and the size controller is rebuilt with f at 0 and a fresh
            // x0_2 before b() runs.
            vc.u = true;

            a1_2 sizeController = vc.o;
            sizeController.c();
            sizeController.f = 0;
            sizeController.i = new x0_2(sizeController);
            sizeController.b();

            // q.a is emptied and q.b drained by polling until peek is null. q.a is then refilled
            // from the list q.c_3, before q.i(), vc.l() and vc.m() run in that order.
            f0_2 q = vc.j;
            ((PriorityQueue<?>) q.a).clear();

            while (((PriorityQueue<?>) q.b).peek() != null) {
                ((PriorityQueue<?>) q.b).poll();
            }

            ((PriorityQueue<MediaPlayerController>) q.a).addAll((ArrayList<MediaPlayerController>) q.c_3);

            q.i();

            vc.l();
            vc.m();
        }
    }
}
