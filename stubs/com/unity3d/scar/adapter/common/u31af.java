// Stand-in for the Unity SCAR adapter's banner listener wrapper interface (R8 name).
package com.unity3d.scar.adapter.common;

public interface u31af {
}
