// Stand-in for the protobuf enum gateway.v1.TransactionEventRequestOuterClass.StoreType of Unity Ads (zero value and called constants only).
package app.ads.proto;

public enum AppStore {
    STORE_TYPE_UNSPECIFIED, STORE_TYPE_GOOGLE_PLAY
}
