/*
 * A fallback encoder that never encodes: any object that reaches it makes it throw
 * EncodingException naming the object's type.
 */
package offsets

import com.google.firebase.encoders.EncodingException
import factories.Factory

/** The protobuf encoder builder's defaults (firebase-encoders-proto ProtobufEncoder.Builder). */
object OffsetFactory {
    /** DEFAULT_FALLBACK_ENCODER: fails for a type no encoder was registered for. */
    @JvmField
    val DEFAULT: Factory = object : Factory {
        // Anonymous and local classes have no canonical name, so for them the message ends in
        // null.
        override fun encode(obj: Any, context: com.google.firebase.encoders.ObjectEncoderContext) =
            throw EncodingException("Couldn't find encoder for type " + obj.javaClass.canonicalName)
    }
}
