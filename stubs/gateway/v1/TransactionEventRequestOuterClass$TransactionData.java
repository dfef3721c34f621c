// Stand-in for Unity Ads' generated protobuf-lite message gateway.v1.TransactionEventRequestOuterClass.TransactionData: called members only, no wire format.
package gateway.v1;

import app.ads.proto.TransactionState;
import com.google.protobuf.ByteString;
import com.google.protobuf.Timestamp;

public final class TransactionEventRequestOuterClass$TransactionData extends GatewayMessage {
    public static final TransactionEventRequestOuterClass$TransactionData DEFAULT_INSTANCE = new TransactionEventRequestOuterClass$TransactionData();

    static {
        registerDefaultInstance(TransactionEventRequestOuterClass$TransactionData.class, DEFAULT_INSTANCE);
    }

    private String product = "";
    public void setProduct(String value) { product = value; }
    private String productId = "";
    public void setProductId(String value) { productId = value; }
    private Timestamp timestamp;
    /**
     * Accepts null and is public; the generated setter is private behind the Builder and throws
     * NullPointerException on null.
     */
    public void setTimestamp(Timestamp value) { timestamp = value; }
    private String transactionId = "";
    public void setTransactionId(String value) { transactionId = value; }
    private String transaction = "";
    public void setTransaction(String value) { transaction = value; }
    private TransactionState transactionState;
    public void setTransactionState(TransactionState value) { transactionState = value; }
    private ByteString eventId = ByteString.EMPTY;
    public void setEventId(ByteString value) { eventId = value; }
}
