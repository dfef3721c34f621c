// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.NativeConfigurationOuterClass.NativeConfiguration: called members only, no wire format.
package gateway.v1;

public final class NativeConfigurationOuterClass$NativeConfiguration extends GatewayMessage {
    public static final NativeConfigurationOuterClass$NativeConfiguration DEFAULT_INSTANCE = new NativeConfigurationOuterClass$NativeConfiguration();

    static {
        registerDefaultInstance(NativeConfigurationOuterClass$NativeConfiguration.class, DEFAULT_INSTANCE);
    }

    private NativeConfigurationOuterClass$RequestPolicy adPolicy;
    /**
     * These setters are public and accept null. The generated ones are private, reached through
     * the Builder, and throw NullPointerException on a null message.
     */
    public void setAdPolicy(NativeConfigurationOuterClass$RequestPolicy value) { adPolicy = value; }
    private NativeConfigurationOuterClass$RequestPolicy initPolicy;
    public void setInitPolicy(NativeConfigurationOuterClass$RequestPolicy value) { initPolicy = value; }
    private NativeConfigurationOuterClass$RequestPolicy otherPolicy;
    public void setOtherPolicy(NativeConfigurationOuterClass$RequestPolicy value) { otherPolicy = value; }
    private NativeConfigurationOuterClass$RequestPolicy operativeEventPolicy;
    public void setOperativeEventPolicy(NativeConfigurationOuterClass$RequestPolicy value) { operativeEventPolicy = value; }
    private NativeConfigurationOuterClass$AdOperationsConfiguration adOperations;
    public void setAdOperations(NativeConfigurationOuterClass$AdOperationsConfiguration value) { adOperations = value; }
    private NativeConfigurationOuterClass$DiagnosticEventsConfiguration diagnosticEvents;
    public void setDiagnosticEvents(NativeConfigurationOuterClass$DiagnosticEventsConfiguration value) { diagnosticEvents = value; }
}
