/*
 * Builds the error data for an operative event, which holds a free-text message and an
 * OperativeEventErrorType. Both setters copy the message before writing.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.OperativeEventRequestOuterClass$OperativeEventErrorData;

public final class OperativeEventErrorBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setMessage2(String message) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setMessage(message);
    }

    /**
     * The type and the message are separate fields, and neither setter fills the other.
     */
    public final void setErrorType2(OperativeEventErrorType errorType) {
        copyOnWrite();
        ((OperativeEventRequestOuterClass$OperativeEventErrorData) this.instance).setErrorType(errorType);
    }

    public OperativeEventErrorBuilder() {
        super(OperativeEventRequestOuterClass$OperativeEventErrorData.DEFAULT_INSTANCE);
    }
}
