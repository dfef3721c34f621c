/*
 * Fills in an ad player configuration request through a protobuf lite builder. Each setter first
 * calls copyOnWrite and then writes one field on the builder's current message instance, so the
 * setters can run in any order before build.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest;

public final class AdPlayerConfigRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setImpressionOpportunityId3(ByteString value) {
        // copyOnWrite must run before the cast and write, so a message already returned by build()
        // keeps its old values.
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setImpressionOpportunityId(value);
    }

    public final void setConfigurationToken2(ByteString value) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setConfigurationToken(value);
    }

    public final void setPlacementId3(String placementId) {
        copyOnWrite();
        ((AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest) this.instance).setPlacementId(placementId);
    }

    public AdPlayerConfigRequestBuilder() {
        super(AdPlayerConfigRequestOuterClass$AdPlayerConfigRequest.DEFAULT_INSTANCE);
    }
}
