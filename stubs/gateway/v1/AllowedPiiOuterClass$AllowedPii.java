// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.AllowedPiiOuterClass.AllowedPii: called members only, no wire format.
package gateway.v1;

public final class AllowedPiiOuterClass$AllowedPii extends GatewayMessage {
    public static final AllowedPiiOuterClass$AllowedPii DEFAULT_INSTANCE = new AllowedPiiOuterClass$AllowedPii();

    static {
        registerDefaultInstance(AllowedPiiOuterClass$AllowedPii.class, DEFAULT_INSTANCE);
    }

    private boolean idfv = false;
    /**
     * Public here; generated messages keep setters private, behind the Builder.
     */
    public void setIdfv(boolean value) { idfv = value; }
    public boolean getIdfv() { return idfv; }
    private boolean idfa = false;
    public void setIdfa(boolean value) { idfa = value; }
    public boolean getIdfa() { return idfa; }
}
