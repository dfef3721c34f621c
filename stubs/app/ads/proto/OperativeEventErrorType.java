// Stand-in for the protobuf enum gateway.v1.OperativeEventRequestOuterClass.OperativeEventErrorType of Unity Ads (zero value and called constants only).
package app.ads.proto;

public enum OperativeEventErrorType {
    OPERATIVE_EVENT_ERROR_TYPE_UNSPECIFIED
}
