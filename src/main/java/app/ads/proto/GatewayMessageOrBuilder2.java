package app.ads.proto;

import com.google.protobuf.u3ac6;

/**
 * Adds nothing to u3ac6; CampaignBuilder implements it.
 */
public interface GatewayMessageOrBuilder2 extends u3ac6 {
}
