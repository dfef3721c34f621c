package app.ads.proto;

import com.google.protobuf.u2d1e;
import com.google.protobuf.u3ac6;

import gateway.v1.PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse;

/**
 * Adds no setters; it only starts from the PrivacyUpdateResponse default instance.
 */
public final class PrivacyUpdateResponseBuilder extends u2d1e implements u3ac6 {
    public PrivacyUpdateResponseBuilder() {
        super(PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse.DEFAULT_INSTANCE);
    }
}
