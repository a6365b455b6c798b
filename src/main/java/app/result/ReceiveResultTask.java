/*
 * Runnable that holds one result so ResultReceiverStub can post it through receiver.c_3. It hands
 * the code and Bundle to receiver.a later, on whichever thread runs it.
 */
package app.result;

import android.os.Bundle;
import android.support.v4.os.ResultReceiver;

public final class ReceiveResultTask implements Runnable {
    public final ResultReceiver receiver;
    public final int resultCode;
    public final Bundle resultData;

    public ReceiveResultTask(ResultReceiver receiver, int resultCode, Bundle resultData) {
        this.receiver = receiver;
        this.resultCode = resultCode;
        this.resultData = resultData;
    }

    @Override
    public final void run() {
        receiver.a(resultCode, resultData);
    }
}
