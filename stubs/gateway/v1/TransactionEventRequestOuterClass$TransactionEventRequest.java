// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.TransactionEventRequestOuterClass.TransactionEventRequest: called members only, no wire format.
package gateway.v1;

import app.ads.proto.AppStore;
import java.util.ArrayList;
import java.util.List;

public final class TransactionEventRequestOuterClass$TransactionEventRequest extends GatewayMessage {
    public static final TransactionEventRequestOuterClass$TransactionEventRequest DEFAULT_INSTANCE = new TransactionEventRequestOuterClass$TransactionEventRequest();

    static {
        registerDefaultInstance(TransactionEventRequestOuterClass$TransactionEventRequest.class, DEFAULT_INSTANCE);
    }

    private DynamicDeviceInfoOuterClass$DynamicDeviceInfo dynamicDeviceInfo;
    public void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass$DynamicDeviceInfo value) { dynamicDeviceInfo = value; }
    private StaticDeviceInfoOuterClass$StaticDeviceInfo staticDeviceInfo;
    public void setStaticDeviceInfo(StaticDeviceInfoOuterClass$StaticDeviceInfo value) { staticDeviceInfo = value; }
    private final List<Object> transactionData = new ArrayList<>();
    public List<Object> getTransactionDataList() { return transactionData; }
    /**
     * Stores null elements and returns a live list; the generated addAllTransactionData throws
     * NullPointerException on null elements.
     */
    public void addAllTransactionData(Iterable<?> values) { for (Object value : values) transactionData.add(value); }
    private AppStore appStore;
    public void setAppStore(AppStore value) { appStore = value; }
}
