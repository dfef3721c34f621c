// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.CampaignStateOuterClass.CampaignState: called members only, no wire format.
package gateway.v1;

public final class CampaignStateOuterClass$CampaignState extends GatewayMessage {
    /**
     * Public for reflection here; the generated field is private.
     */
    public static final CampaignStateOuterClass$CampaignState DEFAULT_INSTANCE = new CampaignStateOuterClass$CampaignState();

    static {
        registerDefaultInstance(CampaignStateOuterClass$CampaignState.class, DEFAULT_INSTANCE);
    }
}
