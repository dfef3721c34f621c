// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.InitializationResponseOuterClass.InitializationResponse: called members only, no wire format.
package gateway.v1;

public final class InitializationResponseOuterClass$InitializationResponse extends GatewayMessage {
    /**
     * Public for reflective lookup; the generated field is private.
     */
    public static final InitializationResponseOuterClass$InitializationResponse DEFAULT_INSTANCE = new InitializationResponseOuterClass$InitializationResponse();

    static {
        registerDefaultInstance(InitializationResponseOuterClass$InitializationResponse.class, DEFAULT_INSTANCE);
    }
}
