// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.TimestampsOuterClass.Timestamps: called members only, no wire format.
package gateway.v1;

public final class TimestampsOuterClass$Timestamps extends GatewayMessage {
    /**
     * Public for reflection; the generated field is private.
     */
    public static final TimestampsOuterClass$Timestamps DEFAULT_INSTANCE = new TimestampsOuterClass$Timestamps();

    static {
        registerDefaultInstance(TimestampsOuterClass$Timestamps.class, DEFAULT_INSTANCE);
    }
}
