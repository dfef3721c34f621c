/*
 * Builder for a request timeout policy whose setters take no arguments. Each setter writes the
 * fixed value 10000 into one timeout: overall, write, connect or read. Each calls copyOnWrite
 * first, and any timeout not set keeps the message default.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestTimeoutPolicy;

public final class RequestTimeoutPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RequestTimeoutPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestTimeoutPolicy.DEFAULT_INSTANCE);
    }

    public final void setOverallTimeoutMs2() {
        // The value is constant, so calling this again changes nothing, and the callers cannot
        // choose a different timeout through it.
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setOverallTimeoutMs(10000);
    }

    public final void setWriteTimeoutMs2() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setWriteTimeoutMs(10000);
    }

    public final void setConnectTimeoutMs2() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setConnectTimeoutMs(10000);
    }

    public final void setReadTimeoutMs2() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestTimeoutPolicy) this.instance).setReadTimeoutMs(10000);
    }
}
