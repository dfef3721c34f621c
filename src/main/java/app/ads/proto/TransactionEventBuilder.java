/*
 * Builds a transaction event request. It sets static and dynamic device information, appends
 * transaction data records, reads them back as a read-only list, and marks the app store. Each
 * mutator calls copyOnWrite before it changes the wrapped request, and the builder starts from the
 * request's default instance.
 */
package app.ads.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DynamicDeviceInfoOuterClass$DynamicDeviceInfo;
import gateway.v1.StaticDeviceInfoOuterClass$StaticDeviceInfo;
import gateway.v1.TransactionEventRequestOuterClass$TransactionEventRequest;

import java.util.Collections;
import java.util.List;

public final class TransactionEventBuilder extends GeneratedMessageLite.Builder implements MessageLiteOrBuilder {
    public final void setDynamicDeviceInfo5(DynamicDeviceInfoOuterClass$DynamicDeviceInfo info) {
        this.copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setDynamicDeviceInfo(info);
    }

    public final void setStaticDeviceInfo5(StaticDeviceInfoOuterClass$StaticDeviceInfo info) {
        this.copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setStaticDeviceInfo(info);
    }

    public final List getTransactionData() {
        // This returns an unmodifiable view, so records have to be added through
        // addAllTransactionData2.
        return Collections.unmodifiableList(
                ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).getTransactionDataList());
    }

    public final void addAllTransactionData2(Iterable iterable) {
        // This appends to the current records rather than replacing them; two calls with two
        // records each leave four.
        this.copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).addAllTransactionData(iterable);
    }

    public TransactionEventBuilder() {
        super(TransactionEventRequestOuterClass$TransactionEventRequest.DEFAULT_INSTANCE);
    }

    public final void setAppStore2() {
        // The store is hard-coded, so setAppStore2 always writes STORE_TYPE_GOOGLE_PLAY and
        // repeated calls store the same value.
        AppStore value = AppStore.STORE_TYPE_GOOGLE_PLAY;
        this.copyOnWrite();
        ((TransactionEventRequestOuterClass$TransactionEventRequest) this.instance).setAppStore(value);
    }
}
