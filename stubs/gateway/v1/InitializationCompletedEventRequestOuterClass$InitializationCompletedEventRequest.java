// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.InitializationCompletedEventRequestOuterClass.InitializationCompletedEventRequest: called members only, no wire format.
package gateway.v1;

public final class InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest extends GatewayMessage {
    public static final InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest DEFAULT_INSTANCE = new InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest();

    static {
        registerDefaultInstance(InitializationCompletedEventRequestOuterClass$InitializationCompletedEventRequest.class, DEFAULT_INSTANCE);
    }

    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo;
    /**
     * Public and accepts null; the generated setter is private behind the Builder and throws
     * NullPointerException.
     */
    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) { staticDeviceInfo = value; }
    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo;
    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) { dynamicDeviceInfo = value; }
}
