// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.RequestTimeoutPolicy: called members only, no wire format.
package gateway.v1;

public final class NativeConfigurationOuterClass$RequestTimeoutPolicy extends GatewayMessage {
    public static final NativeConfigurationOuterClass$RequestTimeoutPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestTimeoutPolicy();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$RequestTimeoutPolicy.class, DEFAULT_INSTANCE);
    }

    private int overallTimeoutMs = 0;
    /**
     * Public here; generated messages set these only through their Builder.
     */
    public void setOverallTimeoutMs(int value) { overallTimeoutMs = value; }
    private int writeTimeoutMs = 0;
    public void setWriteTimeoutMs(int value) { writeTimeoutMs = value; }
    private int connectTimeoutMs = 0;
    public void setConnectTimeoutMs(int value) { connectTimeoutMs = value; }
    private int readTimeoutMs = 0;
    public void setReadTimeoutMs(int value) { readTimeoutMs = value; }
}
