/*
 * Builds the allowed-PII message, which holds two boolean flags, idfv and idfa. The setters copy
 * the message before writing, and the getters read straight from the builder's current instance
 * without copying.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AllowedPiiOuterClass$AllowedPii;

public final class AllowedPiiBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setIdfv2(boolean idfv) {
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfv(idfv);
    }

    public final void setIdfa2(boolean idfa) {
        copyOnWrite();
        ((AllowedPiiOuterClass$AllowedPii) this.instance).setIdfa(idfa);
    }

    public AllowedPiiBuilder() {
        super(AllowedPiiOuterClass$AllowedPii.DEFAULT_INSTANCE);
    }

    /**
     * Reads need no copyOnWrite because they change nothing, and they reflect every setter called
     * so far on this builder.
     */
    public final boolean getIdfv2() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfv();
    }

    public final boolean getIdfa2() {
        return ((AllowedPiiOuterClass$AllowedPii) this.instance).getIdfa();
    }
}
