/*
 * Assembles the initialization-completed event request from two already built parts, static and
 * dynamic device info. Each setter calls copyOnWrite and then stores the given message in the
 * matching field of the request.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class InitializationCompletedEventRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setStaticDeviceInfo2(StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo) {
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest) this.instance).setStaticDeviceInfo(staticDeviceInfo);
    }

    /**
     * Calling either setter again replaces the earlier message in that field instead of merging
     * into it.
     */
    public final void setDynamicDeviceInfo2(DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo) {
        copyOnWrite();
        ((InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest) this.instance).setDynamicDeviceInfo(dynamicDeviceInfo);
    }

    /**
     * Starts from the request's default instance, so any field that no setter touched keeps its
     * default.
     */
    public InitializationCompletedEventRequestBuilder() {
        super(InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest.DEFAULT_INSTANCE);
    }
}
