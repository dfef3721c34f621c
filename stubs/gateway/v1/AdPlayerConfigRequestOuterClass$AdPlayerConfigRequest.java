// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.AdPlayerConfigRequestOuterClass.AdPlayerConfigRequest: called members only, no wire format.
package gateway.v1;

import com.google.protobuf.ByteString;

public final class AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest extends GatewayMessage {
    public static final AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest DEFAULT_INSTANCE = new AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest();

    static {
        registerDefaultInstance(AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest.class, DEFAULT_INSTANCE);
    }

    private ByteString impressionOpportunityId = ByteString.EMPTY;
    /**
     * Accepts null and is public; the generated setter is private behind the Builder and throws
     * NullPointerException on null.
     */
    public void setImpressionOpportunityId(ByteString value) { impressionOpportunityId = value; }
    private ByteString configurationToken = ByteString.EMPTY;
    public void setConfigurationToken(ByteString value) { configurationToken = value; }
    private String placementId = "";
    public void setPlacementId(String value) { placementId = value; }
}
