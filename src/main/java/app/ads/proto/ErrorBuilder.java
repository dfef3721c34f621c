/*
 * Builds an error message whose only setter fills the error text with a fixed parse-failure
 * string.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ErrorOuterClass$Error;

public final class ErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * The text is a constant, so every error built through this method carries the same wording.
     */
    public final void setParseFailureText() {
        copyOnWrite();
        ((ErrorOuterClass$Error) this.instance).setErrorText("ERROR: Could not parse response from gateway service");
    }

    public ErrorBuilder() {
        super(ErrorOuterClass$Error.DEFAULT_INSTANCE);
    }
}
