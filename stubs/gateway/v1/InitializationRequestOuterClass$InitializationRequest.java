// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.InitializationRequestOuterClass.InitializationRequest: called members only, no wire format.
package gateway.v1;

public final class InitializationRequestOuterClass$InitializationRequest extends GatewayMessage {
    /**
     * Public for GatewayMessage's reflection; generated classes keep it private.
     */
    public static final InitializationRequestOuterClass$InitializationRequest DEFAULT_INSTANCE = new InitializationRequestOuterClass$InitializationRequest();

    static {
        registerDefaultInstance(InitializationRequestOuterClass$InitializationRequest.class, DEFAULT_INSTANCE);
    }
}
