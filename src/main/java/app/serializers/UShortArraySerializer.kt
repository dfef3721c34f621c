/*
 * Serializes and deserializes ShortArray values element by element, plugging array-specific hooks
 * into PrimitiveArraySerializer, which is given ShortSerializer for the elements.
 */
package app.serializers

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import app.serializers.PrimitiveArraySerializer
import app.serializers.ShortArrayBuilder
import app.serializers.ShortSerializer

internal object UShortArraySerializer :
    PrimitiveArraySerializer<Short, ShortArray, ShortArrayBuilder>(ShortSerializer) {

    override fun empty() = ShortArray(0)
    override fun ShortArray.toBuilder() = ShortArrayBuilder(this)
    override fun ShortArray.collectionSize(): Int = size
    override fun readElement(
        decoder: CompositeDecoder,
        index: Int,
        builder: ShortArrayBuilder,
        checkIndex: Boolean
    ) {
        // Each decoded element is appended, so array order follows call order.
        builder.append(decoder.decodeShortElement(descriptor, index))
    }

    override fun writeContent(encoder: CompositeEncoder, content: ShortArray, size: Int) {
        // Only the first size elements are written, each under its own index.
        for (i in 0 until size)
            encoder.encodeShortElement(descriptor, i, content[i])
    }
}
