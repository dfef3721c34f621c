// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.AdOperationsConfiguration: called members only, no wire format.
package gateway.v1;

public final class NativeConfigurationOuterClass$AdOperationsConfiguration extends GatewayMessage {
    /**
     * Public for GatewayMessage's reflection; generated classes keep it private.
     */
    public static final NativeConfigurationOuterClass$AdOperationsConfiguration DEFAULT_INSTANCE = new NativeConfigurationOuterClass$AdOperationsConfiguration();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$AdOperationsConfiguration.class, DEFAULT_INSTANCE);
    }
}
