// Stand-in for Unity Ads' generated builder of gateway.v1.InitializationRequestOuterClass.InitializationRequest (no setter is called).
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.InitializationRequestOuterClass$InitializationRequest;

public final class InitializationRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public InitializationRequestBuilder() {
        super(InitializationRequestOuterClass$InitializationRequest.DEFAULT_INSTANCE);
    }
}
