// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.ErrorOuterClass.Error: called members only, no wire format.
package gateway.v1;

public final class ErrorOuterClass$Error extends GatewayMessage {
    public static final ErrorOuterClass$Error DEFAULT_INSTANCE = new ErrorOuterClass$Error();

    static {
        registerDefaultInstance(ErrorOuterClass$Error.class, DEFAULT_INSTANCE);
    }

    private String errorText = "";
    /**
     * Takes null, where the generated setter throws.
     */
    public void setErrorText(String value) { errorText = value; }
}
