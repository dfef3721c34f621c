// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.DynamicDeviceInfoOuterClass.DynamicDeviceInfo: called members only, no wire format.
package gateway.v1;

public final class DynamicDeviceInfoOuterClass$DynamicDeviceInfo extends GatewayMessage {
    /**
     * Public so GatewayMessage can reach it; generated code keeps it private.
     */
    public static final DynamicDeviceInfoOuterClass$DynamicDeviceInfo DEFAULT_INSTANCE = new DynamicDeviceInfoOuterClass$DynamicDeviceInfo();

    static {
        registerDefaultInstance(DynamicDeviceInfoOuterClass$DynamicDeviceInfo.class, DEFAULT_INSTANCE);
    }
}
