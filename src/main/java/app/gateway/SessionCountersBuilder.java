/*
 * Wraps a session counters message with getters and setters for five int counts. Getters read
 * straight from the current instance, while each setter first calls copyOnWrite so the shared
 * default and any earlier built message are left untouched. A caller can therefore read a count,
 * change it and write it back.
 */
package app.gateway;

import com.google.protobuf.GeneratedMessageLite$Builder;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.SessionCountersOuterClass$SessionCounters;

public final class SessionCountersBuilder extends GeneratedMessageLite$Builder implements MessageLiteOrBuilder {
    public SessionCountersBuilder() {
        super(SessionCountersOuterClass$SessionCounters.DEFAULT_INSTANCE);
    }

    /**
     * Reads need no copy; before any setter has run, this and the other getters return the default
     * instance's values.
     */
    public final int getBannerImpressions() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerImpressions();
    }

    public final int getBannerLoadRequests() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerLoadRequests();
    }

    public final int getBannerRequestsAdm() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getBannerRequestsAdm();
    }

    public final int getLoadRequests() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequests();
    }

    public final int getLoadRequestsAdm() {
        return ((SessionCountersOuterClass$SessionCounters) this.instance).getLoadRequestsAdm();
    }

    /**
     * Incrementing a count takes a get and then a set, for example a getBannerImpressions result
     * of 3 followed by setBannerImpressions(4); the copy made here keeps 3 in any message built
     * earlier.
     */
    public final void setBannerImpressions(int v) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerImpressions(v);
    }

    public final void setBannerLoadRequests(int v) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerLoadRequests(v);
    }

    public final void setBannerRequestsAdm(int v) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setBannerRequestsAdm(v);
    }

    public final void setLoadRequests(int v) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequests(v);
    }

    public final void setLoadRequestsAdm(int v) {
        copyOnWrite();
        ((SessionCountersOuterClass$SessionCounters) this.instance).setLoadRequestsAdm(v);
    }
}
