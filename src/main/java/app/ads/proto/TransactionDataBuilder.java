/*
 * Sets the fields of a transaction data message: product, product id, transaction, transaction id,
 * transaction state, a protobuf Timestamp and a byte-string event id. Each setter calls
 * copyOnWrite() before casting the instance and writing, so messages already built from this
 * builder keep their values. Unlike the other builders here, it declares GatewayMessageOrBuilder
 * rather than MessageLiteOrBuilder.
 */
package app.ads.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Timestamp;

import gateway.v1.TransactionEventRequestOuterClass$TransactionData;

public final class TransactionDataBuilder extends GeneratedMessageLite.Builder implements GatewayMessageOrBuilder {
    public final void setProduct2(String value) {
        copyOnWrite();

        TransactionEventRequestOuterClass$TransactionData data = (TransactionEventRequestOuterClass$TransactionData) this.instance;

        data.setProduct(value);
    }

    public final void setProductId2(String value) {
        copyOnWrite();

        TransactionEventRequestOuterClass$TransactionData data = (TransactionEventRequestOuterClass$TransactionData) this.instance;

        data.setProductId(value);
    }

    /**
     * The Timestamp message is stored as given. This builder does not fill in the current time
     * when no timestamp is set.
     */
    public final void setTimestamp3(Timestamp value) {
        copyOnWrite();

        TransactionEventRequestOuterClass$TransactionData data = (TransactionEventRequestOuterClass$TransactionData) this.instance;

        data.setTimestamp(value);
    }

    public final void setTransactionId2(String value) {
        copyOnWrite();

        TransactionEventRequestOuterClass$TransactionData data = (TransactionEventRequestOuterClass$TransactionData) this.instance;

        data.setTransactionId(value);
    }

    public final void setTransaction2(String value) {
        copyOnWrite();

        TransactionEventRequestOuterClass$TransactionData data = (TransactionEventRequestOuterClass$TransactionData) this.instance;

        data.setTransaction(value);
    }

    public final void setTransactionState2(TransactionState value) {
        copyOnWrite();

        TransactionEventRequestOuterClass$TransactionData data = (TransactionEventRequestOuterClass$TransactionData) this.instance;

        data.setTransactionState(value);
    }

    /**
     * The event id is raw bytes rather than a string, and it is passed through as a ByteString.
     */
    public final void setEventId2(ByteString value) {
        copyOnWrite();

        TransactionEventRequestOuterClass$TransactionData data = (TransactionEventRequestOuterClass$TransactionData) this.instance;

        data.setEventId(value);
    }

    /**
     * Starting from the default instance means any field left unset keeps the message's default.
     */
    public TransactionDataBuilder() {
        super(TransactionEventRequestOuterClass$TransactionData.DEFAULT_INSTANCE);
    }
}
