// Stand-in for the Unity SCAR adapter's ad listener base (ScarAdListener; R8 merged it with an int selector).
package callbacks;

import admodel.AdResult;

public abstract class CallbackBase {
    public final int kind;
    /** Told when the ad has loaded. */
    public AdResult loadListener;

    public CallbackBase(int kind) {
        this.kind = kind;
    }

    public void onResult(AdResult loadListener) {
        this.loadListener = loadListener;
    }
}
