/*
 * Builds an operative event request that describes one ad event: its identifiers and tokens, its
 * event type, the session id, static and dynamic device information, the campaign state and the
 * session counters. Every setter calls copyOnWrite before it forwards its argument to the setter
 * of the same name on the wrapped request, so messages already built stay unchanged. The setters
 * are independent and can run in any order. A repeated call for a field replaces its earlier
 * value, and fields never set keep the defaults of the request's default instance.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.OperativeEventRequestOuterClass$OperativeEventRequest;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class SessionPayload extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public SessionPayload() {
        super(OperativeEventRequestOuterClass$OperativeEventRequest.DEFAULT_INSTANCE);
    }

    public final void setStaticDeviceInfo6(StaticDeviceInfoOuterClass$StaticDeviceInfo info) {
        // Nested messages such as device info, campaign state and counters are handed over as
        // whole message objects and replace any value set earlier.
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setStaticDeviceInfo(info);
    }

    public final void setCampaignState4(CampaignStateOuterClass$CampaignState state) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setCampaignState(state);
    }

    public final void setEventId3(com.google.protobuf.ByteString eventId) {
        // The event id, tracking token, impression opportunity id and additional data are all
        // ByteString values, so they are stored as raw bytes with no text conversion.
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventId(eventId);
    }

    public final void setTrackingToken3(com.google.protobuf.ByteString trackingToken) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setTrackingToken(trackingToken);
    }

    public final void setImpressionOpportunityId7(com.google.protobuf.ByteString impressionOpportunityId) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setImpressionOpportunityId(impressionOpportunityId);
    }

    public final void setEventType2(EventType value) {
        // EventType comes from this package and is stored on the request as the value given.
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setEventType(value);
    }

    public final void setSessionCounters4(SessionCountersOuterClass$SessionCounters counters) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSessionCounters(counters);
    }

    public final void setAdditionalData2(com.google.protobuf.ByteString additionalData) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setAdditionalData(additionalData);
    }

    public final void setSid2(String sid) {
        // The session id is a String, unlike the byte-valued identifiers above.
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setSid(sid);
    }

    public final void setDynamicDeviceInfo6(DynamicDeviceInfoOuterClass$DynamicDeviceInfo info) {
        this.copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventRequest) this.instance).setDynamicDeviceInfo(info);
    }
}
