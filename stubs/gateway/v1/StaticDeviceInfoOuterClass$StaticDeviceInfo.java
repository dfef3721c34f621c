// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo: called members only, no wire format.
package gateway.v1;

public final class StaticDeviceInfoOuterClass$StaticDeviceInfo extends GatewayMessage {
    /**
     * Public for GatewayMessage's reflection; generated classes keep it private.
     */
    public static final StaticDeviceInfoOuterClass$StaticDeviceInfo DEFAULT_INSTANCE = new StaticDeviceInfoOuterClass$StaticDeviceInfo();

    static {
        registerDefaultInstance(StaticDeviceInfoOuterClass$StaticDeviceInfo.class, DEFAULT_INSTANCE);
    }
}
