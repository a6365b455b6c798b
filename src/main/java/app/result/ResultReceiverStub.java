/*
 * Binder endpoint that turns incoming transactions into result deliveries. onTransact delegates to
 * dispatchTransact, which for code 1 reads the result and calls onReceiveResult. Delivery is
 * posted as a ReceiveResultTask through receiver.c_3 when that is set; otherwise receiver.a is
 * called directly on the calling thread.
 */
package app.result;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.os.ResultReceiver;

public final class ResultReceiverStub extends Binder implements IResultReceiver {
    public static final int DEFAULT_FLAGS = 0;
    public final ResultReceiver receiver;

    public ResultReceiverStub(ResultReceiver receiver) {
        this.receiver = receiver;
        // Registering the descriptor lets queryLocalInterface return this object to in-process
        // callers.
        attachInterface(this, "android.support.v4.os.IResultReceiver");
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        if (receiver.c_3 != null) {
            receiver.c_3.post(new ReceiveResultTask(receiver, resultCode, resultData));
        } else {
            receiver.a(resultCode, resultData);
        }
    }

    @Override
    public final IBinder asBinder() {
        return this;
    }

    public final boolean dispatchTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // The interface token is checked only for codes in this range, which includes 1 but not
        // the interface-query code.
        if (code >= 1 && code <= 0xffffff) {
            data.enforceInterface("android.support.v4.os.IResultReceiver");
        }

        switch (code) {
            case 1598968902: // INTERFACE_TRANSACTION
                reply.writeString("android.support.v4.os.IResultReceiver");
                return true;

            case 1:
                int resultCode = data.readInt();
                // Parcel layout is the result code, then an int that is nonzero when a Bundle
                // follows. Zero yields a null Bundle.
                Bundle resultData = data.readInt() != 0
                        ? Bundle.CREATOR.createFromParcel(data)
                        : null;
                onReceiveResult(resultCode, resultData);
                return true;

            default:
                return super.onTransact(code, data, reply, flags);
        }
    }

    @Override
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return dispatchTransact(code, data, reply, flags);
    }
}
