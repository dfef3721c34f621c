/*
 * Serializes Unit by forwarding the descriptor, encoding and decoding to one shared
 * UnitObjectSerializer instance.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object UnitSerializer : KSerializer<Unit> {
    val objectSerializer = UnitObjectSerializer()

    /**
     * The decoded result is dropped, since deserialize returns Unit.
     */
    override fun deserialize(decoder: Decoder) {
        objectSerializer.deserialize(decoder)
    }

    override fun serialize(encoder: Encoder, value: Unit) = objectSerializer.serialize(encoder, value)

    override val descriptor: SerialDescriptor
        get() = objectSerializer.descriptor
}
