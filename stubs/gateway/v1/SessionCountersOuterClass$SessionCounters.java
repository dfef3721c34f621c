// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.SessionCountersOuterClass.SessionCounters: called members only, no wire format.
package gateway.v1;

public final class SessionCountersOuterClass$SessionCounters extends GatewayMessage {
    public static final SessionCountersOuterClass$SessionCounters DEFAULT_INSTANCE = new SessionCountersOuterClass$SessionCounters();

    static {
        registerDefaultInstance(SessionCountersOuterClass$SessionCounters.class, DEFAULT_INSTANCE);
    }

    private int bannerLoadRequests = 0;
    /**
     * Setters are public here; the generated message exposes only the getters and sets values
     * through its Builder.
     */
    public void setBannerLoadRequests(int value) { bannerLoadRequests = value; }
    public int getBannerLoadRequests() { return bannerLoadRequests; }
    private int loadRequests = 0;
    public void setLoadRequests(int value) { loadRequests = value; }
    public int getLoadRequests() { return loadRequests; }
    private int loadRequestsAdm = 0;
    public void setLoadRequestsAdm(int value) { loadRequestsAdm = value; }
    public int getLoadRequestsAdm() { return loadRequestsAdm; }
    private int bannerImpressions = 0;
    public void setBannerImpressions(int value) { bannerImpressions = value; }
    public int getBannerImpressions() { return bannerImpressions; }
    private int bannerRequestsAdm = 0;
    public void setBannerRequestsAdm(int value) { bannerRequestsAdm = value; }
    public int getBannerRequestsAdm() { return bannerRequestsAdm; }
}
