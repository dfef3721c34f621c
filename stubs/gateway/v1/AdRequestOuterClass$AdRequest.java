// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.AdRequestOuterClass.AdRequest: called members only, no wire format.
package gateway.v1;

import app.ads.proto.AdRequestType;
import com.google.protobuf.ByteString;

public final class AdRequestOuterClass$AdRequest extends GatewayMessage {
    public static final AdRequestOuterClass$AdRequest DEFAULT_INSTANCE = new AdRequestOuterClass$AdRequest();

    static {
        registerDefaultInstance(AdRequestOuterClass$AdRequest.class, DEFAULT_INSTANCE);
    }

    private AdRequestType adRequestType;
    /**
     * These setters are public and accept null. In the generated class they are private and called
     * from the Builder, and a null argument throws NullPointerException.
     */
    public void setAdRequestType(AdRequestType value) { adRequestType = value; }
    private AdRequestOuterClass$BannerSize bannerSize;
    public void setBannerSize(AdRequestOuterClass$BannerSize value) { bannerSize = value; }
    private CampaignStateOuterClass$CampaignState campaignState;
    public void setCampaignState(CampaignStateOuterClass$CampaignState value) { campaignState = value; }
    private boolean requestImpressionConfiguration = false;
    public void setRequestImpressionConfiguration(boolean value) { requestImpressionConfiguration = value; }
    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo;
    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) { dynamicDeviceInfo = value; }
    private String placementId = "";
    public void setPlacementId(String value) { placementId = value; }
    private ByteString impressionOpportunityId = ByteString.EMPTY;
    public void setImpressionOpportunityId(ByteString value) { impressionOpportunityId = value; }
    private SessionCountersOuterClass$SessionCounters sessionCounters;
    public void setSessionCounters(SessionCountersOuterClass$SessionCounters value) { sessionCounters = value; }
    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo;
    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) { staticDeviceInfo = value; }
    private int webviewVersion = 0;
    public void setWebviewVersion(int value) { webviewVersion = value; }
}
