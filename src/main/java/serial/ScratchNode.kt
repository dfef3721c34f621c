package serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlin.reflect.KClass

/** kotlinx-serialization's SealedClassSerializer, whatever its base class. */
typealias ScratchNode = KSerializer<*>

/** SealedClassSerializer(serialName, baseClass, subclasses, subclassSerializers). */
@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
fun ScratchNode(
    serialName: String,
    baseClass: KClass<*>,
    subclasses: Array<KClass<*>>,
    subclassSerializers: Array<KSerializer<*>>,
): ScratchNode = SealedClassSerializer(
    serialName,
    baseClass as KClass<Any>,
    subclasses as Array<KClass<out Any>>,
    subclassSerializers as Array<KSerializer<out Any>>,
)
