// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.PrivacyUpdateResponseOuterClass.PrivacyUpdateResponse: called members only, no wire format.
package gateway.v1;

public final class PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse extends GatewayMessage {
    /**
     * Public for reflective lookup; the generated field is private.
     */
    public static final PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse DEFAULT_INSTANCE = new PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse();

    static {
        registerDefaultInstance(PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse.class, DEFAULT_INSTANCE);
    }
}
