// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.InitializationResponseOuterClass.Placement: called members only, no wire format.
package gateway.v1;

public final class InitializationResponseOuterClass$Placement extends GatewayMessage {
    /**
     * Public for reflection; the generated field is private, exposed via getDefaultInstance.
     */
    public static final InitializationResponseOuterClass$Placement DEFAULT_INSTANCE = new InitializationResponseOuterClass$Placement();

    static {
        registerDefaultInstance(InitializationResponseOuterClass$Placement.class, DEFAULT_INSTANCE);
    }

    public static InitializationResponseOuterClass$Placement getDefaultInstance() { return DEFAULT_INSTANCE; }
}
