// Stand-in for the protobuf enum gateway.v1.ClientInfoOuterClass.MediationProvider of Unity Ads (zero value and called constants only).
package app.ads.proto;

public enum MediationProvider {
    MEDIATION_PROVIDER_UNSPECIFIED
}
