/*
 * Map-entry prototype for maps from string keys to Placement messages, with the empty string and
 * the Placement default instance as the default key and value.
 */
package app.ads.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

import gateway.v1.InitializationResponseOuterClass$Placement;

public abstract class PlacementExtensions {
    public static final MapEntryLite PLACEMENT_EXTENSION = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "", WireFormat.FieldType.MESSAGE,
            InitializationResponseOuterClass$Placement.getDefaultInstance());
}
