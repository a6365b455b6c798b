/*
 * Runs, on the view's thread, one message that page script sent through WebAppInterface, chosen by
 * the action code. Action 1 reports loaded content to the banner's loader listener, with a flag
 * set when the page length differs from the stored HTML. Action 0 marks one configuration property
 * as received on every clean state tracker. Once all of a tracker's properties are in, it fires
 * that tracker's configured notifications. Other codes, such as 2, do nothing, and both handled
 * actions are ignored once the bridge is ready.
 */
package app.webview;

import ad.listener.LoaderListener;
import ad.view.ActionRunnable;
import ad.view.BannerContainer;
import ad.view.LoadListenerAdapter;
import app.adform.AdUtils;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class BridgeTask implements Runnable {
    public final int action;
    public final WebAppInterface owner;
    public final String payload;

    public BridgeTask(WebAppInterface host, String pay, int actionId) {
        action = actionId;
        owner = host;
        payload = pay;
    }

    @Override
    public void run() {
        WebAppInterface bridge = this.owner;
        String str = payload;
        boolean lengthsMatch = false;
        switch (action) {
            case 1: {
                if (!bridge.ready) {
                    if (bridge.host != null) {
                        BannerContainer container = bridge.host.owner;
                        if (container.loaderListener != null) {
                            String html = container.html;
                            AtomicInteger counter = AdUtils.idCounter;
                            // compare the page and the reported content with markup and escaped quotes stripped
                            if (html != null && str != null) {
                                String strippedHtml = html.replaceAll("</html>", "").replaceAll("<html>", "");
                                // Only lengths are compared, so different content of equal length
                                // still counts as a match.
                                String strippedPayload = str.replaceAll("\"\\\\&quot;", "\\\\\"").replaceAll("\\&quot;", "");
                                if (strippedHtml.length() == strippedPayload.length()) {
                                    lengthsMatch = true;
                                }
                            }

                            // Passes true when lengths differ or either string is null; e.g.
                            // stored "<html>abc</html>" with payload "abc" passes false.
                            container.loaderListener.onContentLoaded(container, !lengthsMatch);
                        }
                    }
                }
                break;
            }
            case 0: {
                if (!bridge.ready) {
                    Iterator trackers = bridge.stateTrackers.iterator();
                    while (trackers.hasNext()) {
                        StateTracker tracker = (StateTracker) trackers.next();
                        // Dirty trackers have already fired and are skipped.
                        if (tracker != null && !tracker.dirty) {
                            // An unknown property name adds a new true entry rather than being
                            // rejected.
                            tracker.states.put(str, Boolean.TRUE);
                            Iterator values = tracker.states.values().iterator();
                            while (true) {
                                // allSet stays true only if the iterator runs out without meeting
                                // a false value.
                                boolean allSet = true;
                                if (values.hasNext()) {
                                    if (((Boolean) values.next()).booleanValue()) {
                                        continue;
                                    }
                                    allSet = false;
                                }

                                if (allSet) {
                                    // Setting dirty makes later configuration messages skip this
                                    // tracker until its states are reset.
                                    tracker.dirty = true;
                                    if (tracker.listener != null) {
                                        LoadListenerAdapter adapter = (LoadListenerAdapter) tracker.listener;
                                        BannerContainer container = adapter.owner;
                                        if (!container.mraidReady) {
                                            // The ready action is queued only if the container is
                                            // not yet marked ready; onConfigured is called either
                                            // way.
                                            container.post(new ActionRunnable(adapter, 0));
                                        }

                                        LoaderListener loaderListener = container.loaderListener;
                                        if (loaderListener != null) {
                                            loaderListener.onConfigured(container);
                                        }
                                    }
                                }

                                break;
                            }
                        }
                    }
                }
                break;
            }
            default: {
                boolean readyState = bridge.ready;
                break;
            }
        }
    }
}
