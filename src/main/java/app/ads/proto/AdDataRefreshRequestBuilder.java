/*
 * Fills in an ad data refresh request message one field at a time. Each setter calls copyOnWrite()
 * before writing to the wrapped instance, so a message already produced by build() is not changed
 * by later calls. The setters store nested messages (dynamic and static device info, session
 * counters, campaign state) and two byte-string identifiers, and none of them reads or checks the
 * value it receives.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshRequestOuterClass$AdDataRefreshRequest;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdDataRefreshRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The token goes to the message as it was passed in; this method does no length or content
     * check.
     */
    public final void setAdDataRefreshToken2(ByteString value) {
        copyOnWrite();

        AdDataRefreshRequestOuterClass$AdDataRefreshRequest request = (AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance;

        request.setAdDataRefreshToken(value);
    }

    public final void setDynamicDeviceInfo3(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setDynamicDeviceInfo(value);
    }

    /**
     * The impression opportunity id is raw bytes, not a string, so callers must hand over a
     * ByteString.
     */
    public final void setImpressionOpportunityId4(ByteString value) {
        copyOnWrite();

        AdDataRefreshRequestOuterClass$AdDataRefreshRequest request = (AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance;

        request.setImpressionOpportunityId(value);
    }

    public final void setStaticDeviceInfo3(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setStaticDeviceInfo(value);
    }

    public final void setSessionCounters2(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setSessionCounters(value);
    }

    public final void setCampaignState2(CampaignStateOuterClass$CampaignState value) {
        copyOnWrite();
        ((AdDataRefreshRequestOuterClass$AdDataRefreshRequest) this.instance).setCampaignState(value);
    }

    /**
     * Seeding the builder with the default instance means any field not set here keeps its default
     * in the built message.
     */
    public AdDataRefreshRequestBuilder() {
        super(AdDataRefreshRequestOuterClass$AdDataRefreshRequest.DEFAULT_INSTANCE);
    }
}
