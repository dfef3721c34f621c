/*
 * Assembles an ad request message on top of the protobuf-lite builder base. Each setter first
 * calls copyOnWrite(), which gives the builder its own copy of the instance if that instance was
 * already built and shared. The setter then casts the instance to the ad request type and sets one
 * field. Fields can be set in any order, and any field left unset keeps the value from the default
 * instance passed to the constructor.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.AdRequestOuterClass$AdRequest;
import gateway.v1.AdRequestOuterClass$BannerSize;
import gateway.v1.CampaignStateOuterClass$CampaignState;
import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.SessionCountersOuterClass$SessionCounters;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;

public final class AdRequestBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setAdRequestType2(AdRequestType value) {
        copyOnWrite();

        AdRequestOuterClass$AdRequest request = (AdRequestOuterClass$AdRequest) this.instance;

        request.setAdRequestType(value);
    }

    public final void setBannerSize2(AdRequestOuterClass$BannerSize value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setBannerSize(value);
    }

    public final void setCampaignState3(CampaignStateOuterClass$CampaignState value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setCampaignState(value);
    }

    /**
     * Takes no argument, so calling it can only switch the impression configuration flag on. This
     * builder has no way to clear the flag again.
     */
    public final void setRequestImpressionConfiguration2() {
        copyOnWrite();

        AdRequestOuterClass$AdRequest request = (AdRequestOuterClass$AdRequest) this.instance;

        request.setRequestImpressionConfiguration(true);
    }

    public final void setDynamicDeviceInfo4(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setDynamicDeviceInfo(value);
    }

    public final void setPlacementId4(String value) {
        copyOnWrite();

        AdRequestOuterClass$AdRequest request = (AdRequestOuterClass$AdRequest) this.instance;

        request.setPlacementId(value);
    }

    public final void setImpressionOpportunityId5(ByteString value) {
        copyOnWrite();

        AdRequestOuterClass$AdRequest request = (AdRequestOuterClass$AdRequest) this.instance;

        request.setImpressionOpportunityId(value);
    }

    public final void setSessionCounters3(SessionCountersOuterClass$SessionCounters value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setSessionCounters(value);
    }

    public final void setStaticDeviceInfo4(StaticDeviceInfoOuterClass$StaticDeviceInfo value) {
        copyOnWrite();
        ((AdRequestOuterClass$AdRequest) this.instance).setStaticDeviceInfo(value);
    }

    /**
     * The int goes to the message unchanged, with no range check, so a zero or negative version
     * reaches the request as given.
     */
    public final void setWebviewVersion2(int value) {
        copyOnWrite();

        AdRequestOuterClass$AdRequest request = (AdRequestOuterClass$AdRequest) this.instance;
        request.setWebviewVersion(value);
    }

    /**
     * A new builder describes an empty request until its setters run.
     */
    public AdRequestBuilder() {
        super(AdRequestOuterClass$AdRequest.DEFAULT_INSTANCE);
    }
}
