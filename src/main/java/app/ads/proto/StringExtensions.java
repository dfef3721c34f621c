/*
 * Map-entry prototype for maps from strings to strings, with the empty string as the default key
 * and value.
 */
package app.ads.proto;

import com.google.protobuf.MapEntryLite;
import com.google.protobuf.WireFormat;

public abstract class StringExtensions {
    public static final MapEntryLite STRING_EXTENSION = MapEntryLite.newDefaultInstance(
            WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
}
