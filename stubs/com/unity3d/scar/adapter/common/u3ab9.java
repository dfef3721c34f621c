// Stand-in for the Unity SCAR adapter's IAdsErrorHandler (R8 name).
package com.unity3d.scar.adapter.common;

public interface u3ab9 {
    void handleError(u113c error);
}
