// Stand-in for the protobuf enum gateway.v1.TransactionEventRequestOuterClass.TransactionState of Unity Ads (zero value and called constants only).
package app.ads.proto;

public enum TransactionState {
    TRANSACTION_STATE_UNSPECIFIED
}
