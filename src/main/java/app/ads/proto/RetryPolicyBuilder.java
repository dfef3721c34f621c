/*
 * Builder for a request retry policy whose setters take no arguments and each store one fixed
 * value. The values are jitter 0.1, scaling factor 2.0, store-locally false, wait base 500,
 * maximum duration 20000 and maximum interval 1000. Each setter calls copyOnWrite before writing.
 * A caller picks which of these defaults to apply by calling the matching setters, and fields left
 * unset keep the message defaults.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$RequestRetryPolicy;

public final class RetryPolicyBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public RetryPolicyBuilder() {
        super(NativeConfigurationOuterClass$RequestRetryPolicy.DEFAULT_INSTANCE);
    }

    public final void setRetryJitterPct() {
        // 0.1f and 2.0f below are float literals, matching the float type of these two fields.
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryJitterPct(0.1f);
    }

    public final void setRetryScalingFactor() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryScalingFactor(2.0f);
    }

    public final void setShouldStoreLocally() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setShouldStoreLocally(false);
    }

    public final void setRetryWaitBase() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryWaitBase(500);
    }

    public final void setMaxDuration() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setMaxDuration(20000);
    }

    public final void setRetryMaxInterval() {
        this.copyOnWrite();
        ((NativeConfigurationOuterClass$RequestRetryPolicy) this.instance).setRetryMaxInterval(1000);
    }
}
