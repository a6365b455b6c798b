/*
 * Callback with one method, receiving each event through onEvent.
 */
package ad.display;

import com.facebook.appevents.j_2;

public interface VideoEventListener {
    void onEvent(j_2 event);
}
