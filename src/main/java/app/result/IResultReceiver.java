/*
 * Binder interface for delivering an int result code together with an optional Bundle.
 */
package app.result;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IResultReceiver extends IInterface {
    void onReceiveResult(int resultCode, Bundle resultData) throws RemoteException;
}
