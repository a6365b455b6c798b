/*
 * Builder that sets the advertising id and open advertising tracking id of a Pii message as raw
 * ByteString values.
 */
package app.gateway;

import com.google.protobuf.ByteString;
import com.google.protobuf.f5_2;

import gateway.v1.PiiOuterClass$Pii;

public final class PiiBuilder extends com.google.protobuf.y2_2 implements f5_2 {
    public PiiBuilder() {
        super(PiiOuterClass$Pii.DEFAULT_INSTANCE);
    }

    /**
     * copyOnWrite runs before the write, as in the other setter of this builder.
     */
    public final void setAdvertisingId2(ByteString advertisingId) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setAdvertisingId(advertisingId);
    }

    public final void setOpenAdvertisingTrackingId2(ByteString value) {
        copyOnWrite();
        ((PiiOuterClass$Pii) this.instance).setOpenAdvertisingTrackingId(value);
    }
}
