/*
 * Builder for the ad data refresh response message with no setters of its own; it only binds the
 * base builder to the message's default instance.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdDataRefreshResponseOuterClass$AdDataRefreshResponse;

public final class AdDataRefreshResponseBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public AdDataRefreshResponseBuilder() {
        super(AdDataRefreshResponseOuterClass$AdDataRefreshResponse.DEFAULT_INSTANCE);
    }
}
