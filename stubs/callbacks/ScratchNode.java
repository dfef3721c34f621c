// Stand-in for the Unity SCAR adapter's FullScreenContentCallback (R8-merged, int selector).
package callbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Overrides no callback, so show, click and dismiss events are dropped, whereas the SCAR adapter's
 * callback passes them on to its listener.
 */
public final class ScratchNode extends FullScreenContentCallback {
    public final CallbackBase owner;
    public final int kind;

    public ScratchNode(CallbackBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
