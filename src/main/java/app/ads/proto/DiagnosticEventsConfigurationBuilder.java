/*
 * Builds the diagnostic events configuration from fixed values. Each no-argument setter writes one
 * hard-coded value after copyOnWrite, so a caller chooses which values to apply by choosing which
 * setters it calls.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;

public final class DiagnosticEventsConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Each value is fixed: 30000 here, 10 for the batch size, true for enabled and false for ttm,
     * and this builder has no way to pass any other value.
     */
    public final void setMaxBatchInterval() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchIntervalMs(30000);
    }

    public final void setTtmEnabled2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setTtmEnabled(false);
    }

    public final void setEnabled2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setEnabled(true);
    }

    public final void setMaxBatchSize2() {
        copyOnWrite();
        ((NativeConfigurationOuterClass$DiagnosticEventsConfiguration) this.instance).setMaxBatchSize(10);
    }

    public DiagnosticEventsConfigurationBuilder() {
        super(NativeConfigurationOuterClass$DiagnosticEventsConfiguration.DEFAULT_INSTANCE);
    }
}
