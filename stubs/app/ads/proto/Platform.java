// Stand-in for the protobuf enum gateway.v1.ClientInfoOuterClass.Platform of Unity Ads (zero value and called constants only).
package app.ads.proto;

public enum Platform {
    PLATFORM_UNSPECIFIED, PLATFORM_ANDROID
}
