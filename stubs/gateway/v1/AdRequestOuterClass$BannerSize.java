// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.AdRequestOuterClass.BannerSize: called members only, no wire format.
package gateway.v1;

public final class AdRequestOuterClass$BannerSize extends GatewayMessage {
    /**
     * Public for GatewayMessage's reflection; generated classes keep it private.
     */
    public static final AdRequestOuterClass$BannerSize DEFAULT_INSTANCE = new AdRequestOuterClass$BannerSize();

    static {
        registerDefaultInstance(AdRequestOuterClass$BannerSize.class, DEFAULT_INSTANCE);
    }
}
