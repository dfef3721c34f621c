// Stand-in for the Unity SCAR adapter's ScarAdMetadata: the ad unit id and the ad string of one request.
package admodel;

public final class AdInfo {
    public final String adUnitId;
    public final String adString;

    public AdInfo(String adUnitId, String adString) {
        this.adUnitId = adUnitId;
        this.adString = adString;
    }
}
