// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.AdDataRefreshRequestOuterClass.AdDataRefreshRequest: called members only, no wire format.
package gateway.v1;

import com.google.protobuf.ByteString;

public final class AdDataRefreshRequestOuterClass$AdDataRefreshRequest extends GatewayMessage {
    public static final AdDataRefreshRequestOuterClass$AdDataRefreshRequest DEFAULT_INSTANCE = new AdDataRefreshRequestOuterClass$AdDataRefreshRequest();

    static {
        registerDefaultInstance(AdDataRefreshRequestOuterClass$AdDataRefreshRequest.class, DEFAULT_INSTANCE);
    }

    private ByteString adDataRefreshToken = ByteString.EMPTY;
    /**
     * Generated protobuf-lite setters are private, reached through the Builder, and reject null,
     * while these are public and store null as given.
     */
    public void setAdDataRefreshToken(ByteString value) { adDataRefreshToken = value; }
    private ByteString impressionOpportunityId = ByteString.EMPTY;
    public void setImpressionOpportunityId(ByteString value) { impressionOpportunityId = value; }
    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo;
    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) { dynamicDeviceInfo = value; }
    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo;
    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) { staticDeviceInfo = value; }
    private SessionCountersOuterClass$SessionCounters sessionCounters;
    public void setSessionCounters(SessionCountersOuterClass$SessionCounters value) { sessionCounters = value; }
    private CampaignStateOuterClass$CampaignState campaignState;
    public void setCampaignState(CampaignStateOuterClass$CampaignState value) { campaignState = value; }
}
