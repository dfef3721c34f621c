// Stand-in for the protobuf enum gateway.v1.AdRequestOuterClass.AdRequestType of Unity Ads (zero value and called constants only).
package app.ads.proto;

public enum AdRequestType {
    AD_REQUEST_TYPE_UNSPECIFIED
}
