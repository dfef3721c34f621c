// Stand-in for the Unity SCAR adapter's IScarFullScreenAd.
package admodel;

import android.app.Activity;

public interface FullScreenAd {
    void show(Activity activity);
}
