// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.OperativeEventRequestOuterClass.OperativeEventRequest: called members only, no wire format.
package gateway.v1;

import app.ads.proto.EventType;
import com.google.protobuf.ByteString;

public final class OperativeEventRequestOuterClass$OperativeEventRequest extends GatewayMessage {
    public static final OperativeEventRequestOuterClass$OperativeEventRequest DEFAULT_INSTANCE = new OperativeEventRequestOuterClass$OperativeEventRequest();

    static {
        registerDefaultInstance(OperativeEventRequestOuterClass$OperativeEventRequest.class, DEFAULT_INSTANCE);
    }

    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo;
    /**
     * These setters are public and store null as given. The generated message keeps them private
     * behind its Builder, and each one throws NullPointerException on a null argument.
     */
    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) { staticDeviceInfo = value; }
    private CampaignStateOuterClass$CampaignState campaignState;
    public void setCampaignState(CampaignStateOuterClass$CampaignState value) { campaignState = value; }
    private ByteString eventId = ByteString.EMPTY;
    public void setEventId(ByteString value) { eventId = value; }
    private ByteString trackingToken = ByteString.EMPTY;
    public void setTrackingToken(ByteString value) { trackingToken = value; }
    private ByteString impressionOpportunityId = ByteString.EMPTY;
    public void setImpressionOpportunityId(ByteString value) { impressionOpportunityId = value; }
    private EventType eventType;
    public void setEventType(EventType value) { eventType = value; }
    private SessionCountersOuterClass$SessionCounters sessionCounters;
    public void setSessionCounters(SessionCountersOuterClass$SessionCounters value) { sessionCounters = value; }
    private ByteString additionalData = ByteString.EMPTY;
    public void setAdditionalData(ByteString value) { additionalData = value; }
    private String sid = "";
    public void setSid(String value) { sid = value; }
    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo;
    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) { dynamicDeviceInfo = value; }
}
