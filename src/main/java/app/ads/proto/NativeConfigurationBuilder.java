/*
 * Assembles the native configuration message from sub-messages built elsewhere: four request
 * policy fields named ad, init, other and operative event, plus the ad operations and diagnostic
 * events settings. Every setter calls copyOnWrite and then stores the given message in one field.
 * The setters can therefore run in any order, and a later call for the same field replaces the
 * earlier value.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.NativeConfigurationOuterClass$AdOperationsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$DiagnosticEventsConfiguration;
import gateway.v1.NativeConfigurationOuterClass$NativeConfiguration;
import gateway.v1.NativeConfigurationOuterClass$RequestPolicy;

public final class NativeConfigurationBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * All four policy setters take the same RequestPolicy type. One policy object can be passed to
     * several of them, which puts the same settings in each field. The type alone does not stop a
     * policy from landing in the wrong field.
     */
    public final void setAdPolicy2(NativeConfigurationOuterClass$RequestPolicy requestPolicy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setAdPolicy(requestPolicy);
    }

    public final void setInitPolicy2(NativeConfigurationOuterClass$RequestPolicy requestPolicy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setInitPolicy(requestPolicy);
    }

    public final void setOtherPolicy2(NativeConfigurationOuterClass$RequestPolicy requestPolicy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOtherPolicy(requestPolicy);
    }

    public final void setOperativeEventPolicy2(NativeConfigurationOuterClass$RequestPolicy requestPolicy) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setOperativeEventPolicy(requestPolicy);
    }

    public final void setAdOperations2(NativeConfigurationOuterClass$AdOperationsConfiguration nativeConfigurationOuterClass$AdOperationsConfiguration) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setAdOperations(nativeConfigurationOuterClass$AdOperationsConfiguration);
    }

    /**
     * A message built by DiagnosticEventsConfigurationBuilder has this parameter's type and can be
     * passed here.
     */
    public final void setDiagnosticEvents2(NativeConfigurationOuterClass$DiagnosticEventsConfiguration nativeConfigurationOuterClass$DiagnosticEventsConfiguration) {
        copyOnWrite();
        ((NativeConfigurationOuterClass$NativeConfiguration) this.instance).setDiagnosticEvents(nativeConfigurationOuterClass$DiagnosticEventsConfiguration);
    }

    public NativeConfigurationBuilder() {
        super(NativeConfigurationOuterClass$NativeConfiguration.DEFAULT_INSTANCE);
    }
}
