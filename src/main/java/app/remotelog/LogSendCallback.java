/*
 * Receives the outcome of one asynchronous log batch sent by RemoteLogSender.flush. A network
 * failure puts the batch back into the sender's pendingEntries under that list's lock. Any HTTP
 * response, successful or not, is only logged and closed, so a batch the server rejects is dropped
 * and not retried.
 */
package app.remotelog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.logging.Logger;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class LogSendCallback implements Callback {

    public final RemoteLogSender sender;
    public final List entries;

    public LogSendCallback(final RemoteLogSender sender, final ArrayList entries) {
        this.sender = sender;
        this.entries = entries;
    }

    @Override
    public final void onFailure(final Call call, final IOException ex) {
        Logger.getInstance().debug("e", "logs not sent, retrying...");
        synchronized (this.sender.pendingEntries) {
            // put the batch back so that the next flush sends it again
            this.sender.pendingEntries.addAll(this.entries);
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) {
        if (response.isSuccessful()) {
            Logger.getInstance().debug("e", "logs sent successfully");
        }
        else {
            Logger.getInstance().debug("e", "logs not sent, discarding...");
        }
        // Closing the response releases its body; any exception thrown by close is ignored.
        try {
            response.close();
        }
        catch (Exception ex) {}
    }
}
