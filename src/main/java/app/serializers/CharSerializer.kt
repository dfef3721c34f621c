/*
 * Maps Char values to and from a format's primitive character encoding by delegating straight to
 * the encoder and decoder.
 */
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object CharSerializer : KSerializer<Char> {
    /**
     * The CHAR kind tells formats to treat the value as one character.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("kotlin.Char", PrimitiveKind.CHAR)

    override fun deserialize(decoder: Decoder): Char =
        decoder.decodeChar()

    override fun serialize(encoder: Encoder, value: Char) {
        encoder.encodeChar(value)
    }
}
