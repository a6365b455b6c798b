/*
 * Builds a BannerSize message from a width and a height. Each setter calls copyOnWrite before
 * writing, and the two setters may be called in either order. An unset dimension keeps the default
 * instance's value.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdRequestOuterClass$BannerSize;

public final class BannerSizeBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public BannerSizeBuilder() {
        super(AdRequestOuterClass$BannerSize.DEFAULT_INSTANCE);
    }

    public final void setHeight2(int height) {
        copyOnWrite();
        ((AdRequestOuterClass$BannerSize) this.instance).setHeight(height);
    }

    public final void setWidth2(int width) {
        copyOnWrite();
        ((AdRequestOuterClass$BannerSize) this.instance).setWidth(width);
    }
}
