// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.DeveloperConsentOuterClass.DeveloperConsent: called members only, no wire format.
package gateway.v1;

import java.util.ArrayList;
import java.util.List;

public final class DeveloperConsentOuterClass$DeveloperConsent extends GatewayMessage {
    public static final DeveloperConsentOuterClass$DeveloperConsent DEFAULT_INSTANCE = new DeveloperConsentOuterClass$DeveloperConsent();

    static {
        registerDefaultInstance(DeveloperConsentOuterClass$DeveloperConsent.class, DEFAULT_INSTANCE);
    }

    private final List<Object> options = new ArrayList<>();
    public List<Object> getOptionsList() { return options; }
    /**
     * Stores null elements; the generated addAllOptions throws NullPointerException on them.
     */
    public void addAllOptions(Iterable<?> values) { for (Object value : values) options.add(value); }
}
