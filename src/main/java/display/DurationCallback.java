/*
 * Receives a script result string from a WebView, turns it from seconds into milliseconds and
 * writes it into the first slot of the long array inside the ResultHolder. It then wakes a thread
 * waiting on that holder.
 */
package display;

import android.support.v4.media.n_2;
import android.webkit.ValueCallback;

import util.ResultHolder;

public final class DurationCallback implements ValueCallback {
    public final n_2 runnable;

    public DurationCallback(n_2 runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        ResultHolder resultHolder = (ResultHolder) this.runnable.f;
        if (resultHolder != null) {
            synchronized (resultHolder) {
                // "12.5" becomes 12500, and text that is not a number yields -1 so the waiter
                // still gets a value.
                try {
                    ((long[]) resultHolder.value)[0] = (long) (Double.parseDouble(str) * 1000.0d);
                } catch (NumberFormatException unused) {
                    ((long[]) resultHolder.value)[0] = -1;
                }
                // The waiter is woken while the monitor is held, after the value has been written.
                resultHolder.notify();
            }
        }
    }
}
