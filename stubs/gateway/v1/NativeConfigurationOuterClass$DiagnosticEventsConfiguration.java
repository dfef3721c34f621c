// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.DiagnosticEventsConfiguration: called members only, no wire format.
package gateway.v1;

public final class NativeConfigurationOuterClass$DiagnosticEventsConfiguration extends GatewayMessage {
    public static final NativeConfigurationOuterClass$DiagnosticEventsConfiguration DEFAULT_INSTANCE = new NativeConfigurationOuterClass$DiagnosticEventsConfiguration();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$DiagnosticEventsConfiguration.class, DEFAULT_INSTANCE);
    }

    private int maxBatchIntervalMs = 0;
    /**
     * Public here; the generated message keeps setters private, set through its Builder.
     */
    public void setMaxBatchIntervalMs(int value) { maxBatchIntervalMs = value; }
    private boolean ttmEnabled = false;
    public void setTtmEnabled(boolean value) { ttmEnabled = value; }
    private boolean enabled = false;
    public void setEnabled(boolean value) { enabled = value; }
    private int maxBatchSize = 0;
    public void setMaxBatchSize(int value) { maxBatchSize = value; }
}
