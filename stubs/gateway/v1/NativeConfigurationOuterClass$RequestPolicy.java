// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.RequestPolicy: called members only, no wire format.
package gateway.v1;

public final class NativeConfigurationOuterClass$RequestPolicy extends GatewayMessage {
    /**
     * Public for GatewayMessage's reflection; the generated field is private.
     */
    public static final NativeConfigurationOuterClass$RequestPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestPolicy();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$RequestPolicy.class, DEFAULT_INSTANCE);
    }
}
