/*
 * Serializes primitive arrays as lists. serialize writes a collection of the array's size.
 * deserialize starts from an empty array and adds each element decoded by index to a growing
 * builder. Subclasses supply the parts that depend on the array type. ShortArrayBuilder is the
 * growable buffer for ShortArray.
 */
package app.serializers

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeCollection

/** kotlinx.serialization's internal PrimitiveArraySerializer, on the public encoder/decoder API: a primitive array as a list. */
@OptIn(ExperimentalSerializationApi::class)
abstract class PrimitiveArraySerializer<Element, Array, Builder : PrimitiveArrayBuilder<Array>>(
    primitiveSerializer: KSerializer<Element>,
) : KSerializer<Array> {
    /**
     * Using a list descriptor of the element's descriptor makes formats write the array as an
     * ordinary list of primitives.
     */
    override val descriptor: SerialDescriptor = listSerialDescriptor(primitiveSerializer.descriptor)

    abstract fun empty(): Array
    abstract fun Array.toBuilder(): Builder
    abstract fun Array.collectionSize(): Int
    abstract fun readElement(decoder: CompositeDecoder, index: Int, builder: Builder, checkIndex: Boolean)
    abstract fun writeContent(encoder: CompositeEncoder, content: Array, size: Int)

    override fun serialize(encoder: Encoder, value: Array) {
        // The size is computed once and used both in the collection header and in writeContent, so
        // the declared count matches the elements written.
        val size = value.collectionSize()
        encoder.encodeCollection(descriptor, size) { writeContent(this, value, size) }
    }

    override fun deserialize(decoder: Decoder): Array {
        // Decoding always starts from the builder of an empty array, so the result holds only the
        // decoded elements.
        val builder = empty().toBuilder()
        decoder.decodeStructure(descriptor) {
            while (true) {
                val index = decodeElementIndex(descriptor)
                // The loop reads indexes until DECODE_DONE, so an empty list ends at once and
                // returns an empty array. Each element is read with index checking turned on.
                if (index == CompositeDecoder.DECODE_DONE) break
                readElement(this, index, builder, true)
            }
        }
        return builder.build()
    }
}

/** kotlinx.serialization's internal PrimitiveArrayBuilder: collects elements, then builds the array. */
abstract class PrimitiveArrayBuilder<Array> {
    abstract fun build(): Array
}

/** kotlinx.serialization's internal ShortArrayBuilder. */
class ShortArrayBuilder(bufferWithData: ShortArray) : PrimitiveArrayBuilder<ShortArray>() {
    private var buffer: ShortArray = bufferWithData
    /**
     * The position starts at the end of the given data, so the builder starts full and new
     * elements go after the existing ones.
     */
    private var position: Int = bufferWithData.size

    fun append(c: Short) {
        // The buffer grows only when it is full, to whichever is larger: 8 or double the current
        // size. Starting from an empty array, the first append grows it to 8, the ninth grows it
        // to 16, and so on.
        if (position == buffer.size) buffer = buffer.copyOf(maxOf(8, buffer.size * 2))
        buffer[position++] = c
    }

    /**
     * Copies only the first position elements, which drops the unused spare capacity.
     */
    override fun build(): ShortArray = buffer.copyOf(position)
}

/** kotlinx.serialization's ShortSerializer (Short.serializer()). */
val ShortSerializer: KSerializer<Short> = Short.serializer()
