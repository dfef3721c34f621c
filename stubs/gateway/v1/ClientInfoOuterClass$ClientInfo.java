// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.ClientInfoOuterClass.ClientInfo: called members only, no wire format.
package gateway.v1;

import app.ads.proto.MediationProvider;
import app.ads.proto.Platform;

public final class ClientInfoOuterClass$ClientInfo extends GatewayMessage {
    public static final ClientInfoOuterClass$ClientInfo DEFAULT_INSTANCE = new ClientInfoOuterClass$ClientInfo();

    static {
        registerDefaultInstance(ClientInfoOuterClass$ClientInfo.class, DEFAULT_INSTANCE);
    }

    private boolean test = false;
    public void setTest(boolean value) { test = value; }
    private String customMediationName = "";
    public void setCustomMediationName(String value) { customMediationName = value; }
    private MediationProvider mediationProvider = MediationProvider.MEDIATION_PROVIDER_UNSPECIFIED;
    /**
     * A null here makes getMediationProvider return null. The generated setter throws
     * NullPointerException instead, and its getter never returns null.
     */
    public void setMediationProvider(MediationProvider value) { mediationProvider = value; }
    public MediationProvider getMediationProvider() { return mediationProvider; }
    private Platform platform;
    public void setPlatform(Platform value) { platform = value; }
    private String mediationVersion = "";
    public void setMediationVersion(String value) { mediationVersion = value; }
    private int sdkVersion = 0;
    public void setSdkVersion(int value) { sdkVersion = value; }
    private String sdkVersionName = "";
    public void setSdkVersionName(String value) { sdkVersionName = value; }
    private String gameId = "";
    public void setGameId(String value) { gameId = value; }
}
