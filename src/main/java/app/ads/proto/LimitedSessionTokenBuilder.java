/*
 * Fills a limited session token message with device, game, mediation and platform details. Setters
 * call copyOnWrite() before writing, so a token already built from this builder keeps its values,
 * and the single getter reads the current instance without copying. Three setters take no
 * arguments and write values that are fixed in this code: the SDK version name string, the SDK
 * version number and the Android platform. The other fields can be set in any order, and any field
 * left unset keeps its default.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.UniversalRequestOuterClass$LimitedSessionToken;

public final class LimitedSessionTokenBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setOsVersion3(String value) {
        copyOnWrite();

        UniversalRequestOuterClass$LimitedSessionToken token = (UniversalRequestOuterClass$LimitedSessionToken) this.instance;

        token.setOsVersion(value);
    }

    /**
     * Writes the literal version name held in str. Callers cannot choose this value, so changing
     * the reported name means editing the literal here.
     */
    public final void setSdkVersionName3() {
        copyOnWrite();

        String str = "4.11.3";
        UniversalRequestOuterClass$LimitedSessionToken token = (UniversalRequestOuterClass$LimitedSessionToken) this.instance;

        token.setSdkVersionName(str);
    }

    public final void setCustomMediationName3(String value) {
        copyOnWrite();

        UniversalRequestOuterClass$LimitedSessionToken token = (UniversalRequestOuterClass$LimitedSessionToken) this.instance;

        token.setCustomMediationName(value);
    }

    /**
     * Writes the literal integer held in i. This number is kept apart from the string in
     * setSdkVersionName3, so each literal must be edited on its own.
     */
    public final void setSdkVersion3() {
        copyOnWrite();

        int i = 41103;
        UniversalRequestOuterClass$LimitedSessionToken token = (UniversalRequestOuterClass$LimitedSessionToken) this.instance;

        token.setSdkVersion(i);
    }

    public final void setDeviceModel3(String value) {
        copyOnWrite();

        UniversalRequestOuterClass$LimitedSessionToken token = (UniversalRequestOuterClass$LimitedSessionToken) this.instance;

        token.setDeviceModel(value);
    }

    /**
     * The platform is fixed to PLATFORM_ANDROID, and this builder cannot set any other platform
     * value.
     */
    public final void setPlatformAndroid() {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) this.instance).setPlatform(Platform.PLATFORM_ANDROID);
    }

    public final void setIdfi3(String value) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) this.instance).setIdfi(value);
    }

    public final void setGameId3(String value) {
        copyOnWrite();

        UniversalRequestOuterClass$LimitedSessionToken token = (UniversalRequestOuterClass$LimitedSessionToken) this.instance;

        token.setGameId(value);
    }

    /**
     * Reads without copyOnWrite, so the result reflects the most recent setMediationProvider3 call
     * on this builder.
     */
    public final MediationProvider getMediationProvider3() {
        UniversalRequestOuterClass$LimitedSessionToken token = (UniversalRequestOuterClass$LimitedSessionToken) this.instance;

        return token.getMediationProvider();
    }

    public final void setMediationProvider3(MediationProvider value) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) this.instance).setMediationProvider(value);
    }

    public final void setMediationVersion3(String value) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) this.instance).setMediationVersion(value);
    }

    public final void setDeviceMake3(String value) {
        copyOnWrite();
        ((UniversalRequestOuterClass$LimitedSessionToken) this.instance).setDeviceMake(value);
    }

    public LimitedSessionTokenBuilder() {
        super(UniversalRequestOuterClass$LimitedSessionToken.DEFAULT_INSTANCE);
    }
}
