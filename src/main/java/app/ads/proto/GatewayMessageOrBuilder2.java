/*
 * Marker interface that adds no methods to MessageLiteOrBuilder; CampaignBuilder implements it.
 */
package app.ads.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GatewayMessageOrBuilder2 extends MessageLiteOrBuilder {
}
