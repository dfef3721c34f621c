/*
 * Fills in the client-info message. Caller-supplied values such as the game id, the test flag and
 * the mediation details go in through one-argument setters, while the platform, SDK version code
 * and SDK version name come from fixed constants in no-argument setters. Every setter runs
 * copyOnWrite before writing, and getMediationProvider2 reads the current value back without
 * copying.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;

public final class ClientInfoBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setTest2(boolean test) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setTest(test);
    }

    public final void setCustomMediationName2(String customMediationName) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setCustomMediationName(customMediationName);
    }

    public final void setMediationProvider2(MediationProvider mediationProvider) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationProvider(mediationProvider);
    }

    /**
     * The platform is always the Android constant, and no setter here writes any other platform.
     */
    public final void setPlatformAndroid() {
        Platform platformAndroid = Platform.PLATFORM_ANDROID;
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setPlatform(platformAndroid);
    }

    public final MediationProvider getMediationProvider2() {
        return ((ClientInfoOuterClass$ClientInfo) this.instance).getMediationProvider();
    }

    public final void setMediationVersion2(String mediationVersion) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationVersion(mediationVersion);
    }

    /**
     * The version code 41103 and the name "4.11.3" are written by separate calls, so both methods
     * must be called for the message to carry both fields.
     */
    public final void setSdkVersion2() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersion(41103);
    }

    public final void setSdkVersionName2() {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersionName("4.11.3");
    }

    public final void setGameId2(String gameId) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setGameId(gameId);
    }

    public ClientInfoBuilder() {
        super(ClientInfoOuterClass$ClientInfo.DEFAULT_INSTANCE);
    }
}
