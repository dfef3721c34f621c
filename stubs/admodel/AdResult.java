// Stand-in for the Unity SCAR adapter's IScarLoadListener.
package admodel;

public interface AdResult {
    void onAdLoaded();
}
