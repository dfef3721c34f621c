// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.OperativeEventRequestOuterClass.OperativeEventErrorData: called members only, no wire format.
package gateway.v1;

import app.ads.proto.OperativeEventErrorType;

public final class OperativeEventRequestOuterClass$OperativeEventErrorData extends GatewayMessage {
    public static final OperativeEventRequestOuterClass$OperativeEventErrorData DEFAULT_INSTANCE = new OperativeEventRequestOuterClass$OperativeEventErrorData();

    static {
        registerDefaultInstance(OperativeEventRequestOuterClass$OperativeEventErrorData.class, DEFAULT_INSTANCE);
    }

    private String message = "";
    public void setMessage(String value) { message = value; }
    private OperativeEventErrorType errorType;
    /**
     * Takes null, where the generated setter throws NullPointerException on it.
     */
    public void setErrorType(OperativeEventErrorType value) { errorType = value; }
}
