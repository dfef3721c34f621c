package app.ads.proto;

import com.google.protobuf.u2d1e;
import com.google.protobuf.u3ac6;

import gateway.v1.InitializationResponseOuterClass$Placement;

/**
 * No setters; it only starts from the Placement default instance.
 */
public final class PlacementBuilder extends u2d1e implements u3ac6 {
    public PlacementBuilder() {
        super(InitializationResponseOuterClass$Placement.DEFAULT_INSTANCE);
    }
}
