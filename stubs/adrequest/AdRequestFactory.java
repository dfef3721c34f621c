// Stand-in for the Unity SCAR adapter's AdRequestFactory: builds a Google ad request for an ad string.
package adrequest;

import com.google.android.gms.ads.AdRequest;

public final class AdRequestFactory {
    private final String requestAgent;

    public AdRequestFactory(String requestAgent) {
        this.requestAgent = requestAgent;
    }

    public AdRequest createRequest(String adString) {
        return new AdRequest.Builder().setRequestAgent(requestAgent).setAdString(adString).build();
    }
}
