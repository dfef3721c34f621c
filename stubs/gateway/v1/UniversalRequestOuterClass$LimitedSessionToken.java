// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.UniversalRequestOuterClass.LimitedSessionToken: called members only, no wire format.
package gateway.v1;

import app.ads.proto.MediationProvider;
import app.ads.proto.Platform;

public final class UniversalRequestOuterClass$LimitedSessionToken extends GatewayMessage {
    public static final UniversalRequestOuterClass$LimitedSessionToken DEFAULT_INSTANCE = new UniversalRequestOuterClass$LimitedSessionToken();

    static {
        registerDefaultInstance(UniversalRequestOuterClass$LimitedSessionToken.class, DEFAULT_INSTANCE);
    }

    private String osVersion = "";
    public void setOsVersion(String value) { osVersion = value; }
    private String sdkVersionName = "";
    public void setSdkVersionName(String value) { sdkVersionName = value; }
    private String customMediationName = "";
    public void setCustomMediationName(String value) { customMediationName = value; }
    private int sdkVersion = 0;
    public void setSdkVersion(int value) { sdkVersion = value; }
    private String deviceModel = "";
    public void setDeviceModel(String value) { deviceModel = value; }
    private Platform platform;
    public void setPlatform(Platform value) { platform = value; }
    private String idfi = "";
    public void setIdfi(String value) { idfi = value; }
    private String gameId = "";
    public void setGameId(String value) { gameId = value; }
    private MediationProvider mediationProvider = MediationProvider.MEDIATION_PROVIDER_UNSPECIFIED;
    /**
     * A null here makes getMediationProvider return null. The generated setter is private behind
     * the Builder and throws NullPointerException, and its getter never returns null.
     */
    public void setMediationProvider(MediationProvider value) { mediationProvider = value; }
    public MediationProvider getMediationProvider() { return mediationProvider; }
    private String mediationVersion = "";
    public void setMediationVersion(String value) { mediationVersion = value; }
    private String deviceMake = "";
    public void setDeviceMake(String value) { deviceMake = value; }
}
