// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.RequestRetryPolicy: called members only, no wire format.
package gateway.v1;

public final class NativeConfigurationOuterClass$RequestRetryPolicy extends GatewayMessage {
    public static final NativeConfigurationOuterClass$RequestRetryPolicy DEFAULT_INSTANCE = new NativeConfigurationOuterClass$RequestRetryPolicy();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$RequestRetryPolicy.class, DEFAULT_INSTANCE);
    }

    private float retryJitterPct = 0f;
    /**
     * Public here; the generated message keeps its setters private and sets them through the
     * Builder.
     */
    public void setRetryJitterPct(float value) { retryJitterPct = value; }
    private float retryScalingFactor = 0f;
    public void setRetryScalingFactor(float value) { retryScalingFactor = value; }
    private boolean shouldStoreLocally = false;
    public void setShouldStoreLocally(boolean value) { shouldStoreLocally = value; }
    private int retryWaitBase = 0;
    public void setRetryWaitBase(int value) { retryWaitBase = value; }
    private int maxDuration = 0;
    public void setMaxDuration(int value) { maxDuration = value; }
    private int retryMaxInterval = 0;
    public void setRetryMaxInterval(int value) { retryMaxInterval = value; }
}
