// Stand-in for the Unity SCAR adapter's banner AdListener (R8-merged, int selector): passes the load on.
package callbacks;

import com.google.android.gms.ads.AdListener;

public final class AdListenerNode extends AdListener {
    private final CallbackBase owner;
    public final int kind;

    public AdListenerNode(CallbackBase owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        if (owner.loadListener != null) owner.loadListener.onAdLoaded();
    }
}
