// Stand-in for the protobuf enum gateway.v1.OperativeEventRequestOuterClass.OperativeEventType of Unity Ads (zero value and called constants only).
package app.ads.proto;

public enum EventType {
    OPERATIVE_EVENT_TYPE_UNSPECIFIED
}
