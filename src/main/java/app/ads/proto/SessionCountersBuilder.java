/*
 * Wraps the session counters message in a builder that reads and writes five int counters: load
 * requests, their Adm variant, banner load requests, banner impressions and banner Adm requests.
 * Getters read the current instance directly, while setters call copyOnWrite() first so a message
 * built earlier keeps its values. Raising a counter takes a getter call followed by the matching
 * setter. For example, getLoadRequests2() returns 3 and then setLoadRequests2(4) stores the new
 * count. The builder has no increment method of its own.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.SessionCountersOuterClass$SessionCounters;

public final class SessionCountersBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * No copyOnWrite is needed here, because reading never changes the instance.
     */
    public final int getBannerLoadRequests2() {
        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        return counters.getBannerLoadRequests();
    }

    /**
     * Stores the value as given, with no check against the current count, so a lower or negative
     * number simply replaces it.
     */
    public final void setBannerLoadRequests2(int value) {
        copyOnWrite();

        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        counters.setBannerLoadRequests(value);
    }

    public final int getLoadRequests2() {
        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        return counters.getLoadRequests();
    }

    public final void setLoadRequests2(int value) {
        copyOnWrite();

        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        counters.setLoadRequests(value);
    }

    /**
     * Reads the Adm load-request count, which is kept separately from the plain count returned by
     * getLoadRequests2.
     */
    public final int getLoadRequestsAdm2() {
        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        return counters.getLoadRequestsAdm();
    }

    public final void setLoadRequestsAdm2(int value) {
        copyOnWrite();

        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        counters.setLoadRequestsAdm(value);
    }

    public final int getBannerImpressions2() {
        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        return counters.getBannerImpressions();
    }

    public final void setBannerImpressions2(int value) {
        copyOnWrite();

        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        counters.setBannerImpressions(value);
    }

    public final int getBannerRequestsAdm2() {
        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        return counters.getBannerRequestsAdm();
    }

    public final void setBannerRequestsAdm2(int value) {
        copyOnWrite();

        SessionCountersOuterClass$SessionCounters counters = (SessionCountersOuterClass$SessionCounters) this.instance;

        counters.setBannerRequestsAdm(value);
    }

    public SessionCountersBuilder() {
        super(SessionCountersOuterClass$SessionCounters.DEFAULT_INSTANCE);
    }
}
