/*
 * kotlinx.serialization serializer for Data with one required String element named t. Decoding
 * walks element indices until DECODE_DONE, records each field it sees in a bit mask and passes
 * that mask to Data's constructor; encoding hands field writing to Data's write$Self$app_prod.
 */
package com.lorbetix.step.androidplatform

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
public object DataSerializer : GeneratedSerializer<Data> {

    /**
     * The false argument to addElement marks t as required rather than optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.lorbetix.step.androidplatform.Data", this, 1).apply {
            addElement("t", false)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    override fun deserialize(decoder: Decoder): Data {
        var bitMask0 = 0
        var t: String? = null
        val input = decoder.beginStructure(descriptor)
        // The return value of decodeSequentially is ignored, so the loop below always decodes by
        // element index.
        input.decodeSequentially()
        var readNext = true
        while (readNext) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> readNext = false
                0 -> {
                    t = input.decodeStringElement(descriptor, 0)
                    // Bit 0 records that t was read; if the input lacks t, the mask stays 0 and
                    // Data receives a null t.
                    bitMask0 = bitMask0 or 1
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)
        // Only the mask and t come from the input; the last argument is always null.
        return Data(bitMask0, t, null)
    }

    override fun serialize(encoder: Encoder, value: Data) {
        val output = encoder.beginStructure(descriptor)
        Data.`write$Self$app_prod`(value, output, descriptor)
        output.endStructure(descriptor)
    }
}
