// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.FeatureFlags: called members only, no wire format.
package gateway.v1;

public final class NativeConfigurationOuterClass$FeatureFlags extends GatewayMessage {
    /**
     * Public for reflection; generated code keeps it private.
     */
    public static final NativeConfigurationOuterClass$FeatureFlags DEFAULT_INSTANCE = new NativeConfigurationOuterClass$FeatureFlags();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$FeatureFlags.class, DEFAULT_INSTANCE);
    }
}
