/*
 * Adds no methods to MessageLiteOrBuilder and only gives implementing types a shared name.
 */
package app.ads.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface GatewayMessageOrBuilder extends MessageLiteOrBuilder {
}
