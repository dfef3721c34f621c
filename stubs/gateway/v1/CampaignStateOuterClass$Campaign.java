// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.CampaignStateOuterClass.Campaign: called members only, no wire format.
package gateway.v1;

import com.google.protobuf.ByteString;

public final class CampaignStateOuterClass$Campaign extends GatewayMessage {
    public static final CampaignStateOuterClass$Campaign DEFAULT_INSTANCE = new CampaignStateOuterClass$Campaign();

    static {
        registerDefaultInstance(CampaignStateOuterClass$Campaign.class, DEFAULT_INSTANCE);
    }

    private int dataVersion = 0;
    public void setDataVersion(int value) { dataVersion = value; }
    private TimestampsOuterClass$Timestamps loadTimestamp;
    public void setLoadTimestamp(TimestampsOuterClass$Timestamps value) { loadTimestamp = value; }
    private TimestampsOuterClass$Timestamps showTimestamp;
    public void setShowTimestamp(TimestampsOuterClass$Timestamps value) { showTimestamp = value; }
    private String placementId = "";
    public void setPlacementId(String value) { placementId = value; }
    private ByteString data = ByteString.EMPTY;
    /**
     * Accepts null and is public; the generated setter is private, reached through the Builder,
     * and throws NullPointerException on null.
     */
    public void setData(ByteString value) { data = value; }
    private ByteString impressionOpportunityId = ByteString.EMPTY;
    public void setImpressionOpportunityId(ByteString value) { impressionOpportunityId = value; }
}
