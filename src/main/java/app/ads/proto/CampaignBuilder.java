/*
 * Builds a Campaign state message one field at a time: data version, load and show timestamps,
 * placement id, raw data bytes and impression opportunity id. Each setter first calls copyOnWrite,
 * so the builder works on its own mutable instance, and then passes the value to the matching
 * setter of the wrapped Campaign. The builder starts from the Campaign default instance, so fields
 * that are never set keep their defaults. The setters can run in any order, and a second call for
 * the same field replaces the earlier value.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.CampaignStateOuterClass$Campaign;
import gateway.v1.TimestampsOuterClass$Timestamps;

public final class CampaignBuilder extends GeneratedMessageLite.Builder implements GatewayMessageOrBuilder2 {
    public CampaignBuilder() {
        super(CampaignStateOuterClass$Campaign.DEFAULT_INSTANCE);
    }

    public final void setDataVersion2(int dataVersion) {
        // This must run before the cast-and-set below, so a message already returned by build() is
        // not changed by later edits.
        this.copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setDataVersion(dataVersion);
    }

    public final void setLoadTimestamp2(TimestampsOuterClass$Timestamps timestamps) {
        this.copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setLoadTimestamp(timestamps);
    }

    public final void setShowTimestamp2(TimestampsOuterClass$Timestamps timestamps) {
        this.copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setShowTimestamp(timestamps);
    }

    public final void setPlacementId5(String placementId) {
        this.copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setPlacementId(placementId);
    }

    public final void setData2(com.google.protobuf.ByteString data) {
        this.copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setData(data);
    }

    public final void setImpressionOpportunityId6(com.google.protobuf.ByteString impressionOpportunityId) {
        this.copyOnWrite();
        ((CampaignStateOuterClass$Campaign) this.instance).setImpressionOpportunityId(impressionOpportunityId);
    }
}
