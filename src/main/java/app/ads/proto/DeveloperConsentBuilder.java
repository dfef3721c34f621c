/*
 * Wraps the developer consent message in a builder that reads and appends to its list of consent
 * options. It calls copyOnWrite before appending, so messages that were already built stay
 * unchanged.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsent;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    /**
     * Reading changes nothing, so no copyOnWrite is needed. The returned list is read-only, and
     * callers must use addAllOptions2 to add entries.
     */
    public final List getOptionsList() {
        DeveloperConsentOuterClass$DeveloperConsent consent = (DeveloperConsentOuterClass$DeveloperConsent) this.instance;
        List optionsList = consent.getOptionsList();

        return Collections.unmodifiableList(optionsList);
    }

    public final void addAllOptions2(Iterable value) {
        copyOnWrite();

        DeveloperConsentOuterClass$DeveloperConsent consent = (DeveloperConsentOuterClass$DeveloperConsent) this.instance;

        consent.addAllOptions(value);
    }

    public DeveloperConsentBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsent.DEFAULT_INSTANCE);
    }
}
