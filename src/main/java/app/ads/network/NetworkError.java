/*
 * Immutable error record holding a type, a numeric code and a message, with a readable toString.
 */
package app.ads.network;

import com.ixridor.sdk.network.network.NetworkError$Type;

public final class NetworkError {
    public final NetworkError$Type type;
    public final String message;
    public final int errorCode;

    /**
     * The argument order is type, code, message, which differs from the order the fields are
     * declared in.
     */
    public NetworkError(NetworkError$Type type, int i, String str) {
        this.type = type;
        this.message = str;
        this.errorCode = i;
    }

    public final String getMessage() {
        return this.message;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The inner-code part of the text is the fixed literal 'null'; no field feeds it.
        return "NetworkError{message='" + this.message + "', errorCode=" + this.errorCode + ", type=" + this.type + ", errorInnerCode='null'}";
    }
}
