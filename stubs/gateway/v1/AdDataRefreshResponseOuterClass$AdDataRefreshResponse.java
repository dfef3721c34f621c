// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.AdDataRefreshResponseOuterClass.AdDataRefreshResponse: called members only, no wire format.
package gateway.v1;

public final class AdDataRefreshResponseOuterClass$AdDataRefreshResponse extends GatewayMessage {
    /**
     * Public so GatewayMessage can read it reflectively; generated classes keep it private.
     */
    public static final AdDataRefreshResponseOuterClass$AdDataRefreshResponse DEFAULT_INSTANCE = new AdDataRefreshResponseOuterClass$AdDataRefreshResponse();

    static {
        registerDefaultInstance(AdDataRefreshResponseOuterClass$AdDataRefreshResponse.class, DEFAULT_INSTANCE);
    }
}
